/*
 * Parses one bank-list answer in its constructor. Results are exposed only through the getters, so
 * they are ready as soon as construction returns. Province names and codes sit in two parallel
 * lists with the same index. The two city maps give, for each province name, city names and codes
 * that are also parallel by index.
 */
package app.valrelin.model.parser;

import app.valrelin.model.javabean.commission.BankBean;

import com.u1city.androidframe.utils.json.JsonUtil;
import com.u1city.module.common.HttpResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the bank list answer: Result {"bankList": [{bankId, bankName, bankPic}], "provinceList":
 * [{provinceName, provinceCode, "cityList": [{cityName, cityCode}]}]}. The city maps are keyed by
 * province name. A missing part reads as empty.
 */
public class BankInfoParser {
    /**
     * Not final, unlike the other fields, because a present "bankList" replaces this empty list
     * wholesale.
     */
    private List<BankBean> bankList = new ArrayList<>();
    private final List<String> provinceNameList = new ArrayList<>();
    private final List<String> provinceCodeList = new ArrayList<>();
    private final Map<String, List<String>> provinceCityNameMap = new HashMap<>();
    private final Map<String, List<String>> provinceCityCodeMap = new HashMap<>();

    public BankInfoParser(HttpResult response) {
        // Any exception is printed and swallowed, so parsing stops there. Whatever was added
        // before the failure stays in the lists and maps, and the rest stays empty.
        try {
            JSONObject result = new JSONObject(response.getResult());
            JSONArray banks = result.optJSONArray("bankList");
            if (banks != null) {
                bankList = JsonUtil.getInstance().listFromJson(banks.toString(), BankBean.class);
            }
            JSONArray provinces = result.optJSONArray("provinceList");
            // Both the null test and the bound sit in the loop condition, so a missing
            // "provinceList" simply runs no rounds.
            for (int i = 0; provinces != null && i < provinces.length(); i++) {
                JSONObject province = provinces.getJSONObject(i);
                // optString gives an empty string when "provinceName" is absent, so such provinces
                // still get a line and are keyed under "".
                String name = province.optString("provinceName");
                provinceNameList.add(name);
                provinceCodeList.add(province.optString("provinceCode"));
                List<String> cityNames = new ArrayList<>();
                List<String> cityCodes = new ArrayList<>();
                JSONArray cities = province.optJSONArray("cityList");
                for (int j = 0; cities != null && j < cities.length(); j++) {
                    cityNames.add(cities.getJSONObject(j).optString("cityName"));
                    cityCodes.add(cities.getJSONObject(j).optString("cityCode"));
                }
                // Keyed by name, so duplicate names collide. For two provinces both named "A", the
                // name list holds "A" twice, but the maps keep only the second province's cities.
                provinceCityNameMap.put(name, cityNames);
                provinceCityCodeMap.put(name, cityCodes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<BankBean> getBankList() {
        return bankList;
    }

    public List<String> getProvinceNameList() {
        return provinceNameList;
    }

    public List<String> getProvinceCodeList() {
        return provinceCodeList;
    }

    public Map<String, List<String>> getProvinceCityNameMap() {
        return provinceCityNameMap;
    }

    public Map<String, List<String>> getProvinceCityCodeMap() {
        return provinceCityCodeMap;
    }
}
