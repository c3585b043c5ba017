package wellator.soft.vcnew23;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import wellator.soft.vcnew23.A_A.UPdate;

public class UPDA {

    /**
     * Rows of {product key, year}: for each key of UPdate's bonus tables, first the earliest year
     * and then the latest year that the tables hold for it.
     */
    public static String[][] minmax = minmax(UPdate.nb0, UPdate.nb25000, UPdate.nb50000, UPdate.nb50001);

    private static String[][] minmax(String[][]... tables) {
        Map<String, int[]> years = new LinkedHashMap<>();
        for (String[][] table : tables) {
            for (String[] row : table) {
                int year = Integer.parseInt(row[1]);
                int[] mm = years.get(row[0]);
                if (mm == null) {
                    years.put(row[0], new int[]{year, year});
                } else {
                    mm[0] = Math.min(mm[0], year);
                    mm[1] = Math.max(mm[1], year);
                }
            }
        }
        ArrayList<String[]> rows = new ArrayList<>();
        for (Map.Entry<String, int[]> e : years.entrySet()) {
            rows.add(new String[]{e.getKey(), String.valueOf(e.getValue()[0])});
            rows.add(new String[]{e.getKey(), String.valueOf(e.getValue()[1])});
        }
        return rows.toArray(new String[0][]);
    }
}
