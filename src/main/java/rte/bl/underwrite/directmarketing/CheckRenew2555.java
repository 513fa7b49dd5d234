/*
 * The constructor and main both throw java.lang.Error at once, so running this class does nothing
 * else.
 */
package rte.bl.underwrite.directmarketing;

class CheckRenew2555{

CheckRenew2555(){
    throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
}

public static void main(String[] arg){

throw new Error("Unresolved compilation problem: \n");

    }
}
