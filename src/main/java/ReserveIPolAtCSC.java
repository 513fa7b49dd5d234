/*
 * Reserves type "I" policy ranges for branch codes 813 through 839 in turn, printing each code; an
 * exception stops the remaining branches.
 */
import manit.M;

import rte.bl.underwrite.urte.ReservePolicy;

public class ReserveIPolAtCSC {
    public ReserveIPolAtCSC()throws Exception {
        ReservePolicy pol = new ReservePolicy();
        for( int b=813;b<840;b++){
            System.out.println("CSC Branch : "+b);
            pol.reservePolicyRange(M.itoc(b),"I");
        }
    }
    public static void main(String[] args) {
        try {
            new ReserveIPolAtCSC();
        } catch (Exception e) {
            System.out.println("Error = "+e.getMessage());
        }
    }
}
