/*
 * Holds a single shared string constant for other code to reference.
 */
package exchange.balance;

public class HuobiConstants {
    public static  final  String  HUOBI="HuoBi";
}
