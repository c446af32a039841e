/* Stand-in for QuickSDK, the channel's sign-in and billing service (see README). */
package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An order as the SDK's payment is handed it; toString gives every field set, for the SDK's log.
 */
public class OrderInfo {
    /**
     * Only cpOrderID and extrasParams have getters in this stub, while QuickSDK's OrderInfo can
     * read back every field.
     */
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public void setCpOrderID(String cpOrderID) { fields.put("cpOrderID", cpOrderID); }

    public String getCpOrderID() { return (String) fields.get("cpOrderID"); }

    public void setGoodsName(String goodsName) { fields.put("goodsName", goodsName); }

    public void setCount(int count) { fields.put("count", count); }

    public void setAmount(double amount) { fields.put("amount", amount); }

    public void setGoodsID(String goodsID) { fields.put("goodsID", goodsID); }

    public void setGoodsDesc(String goodsDesc) { fields.put("goodsDesc", goodsDesc); }

    public void setPrice(double price) { fields.put("price", price); }

    public void setExtrasParams(String extrasParams) { fields.put("extrasParams", extrasParams); }

    public String getExtrasParams() { return (String) fields.get("extrasParams"); }

    @Override
    public String toString() {
        return fields.toString();
    }
}
