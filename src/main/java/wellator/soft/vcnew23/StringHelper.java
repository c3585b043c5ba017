/*
 * Joins three strings in order. A null argument is written as the text null.
 */
package wellator.soft.vcnew23;

public class StringHelper {

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }
}
