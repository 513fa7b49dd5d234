/*
 * For each ordinary ('O') policy in the monthly daily file named from the first argument, this
 * rebuilds the rider totals from rprider text and compares them with the premium on each matching
 * orctrl receipt. Only orctrl rows whose current status is found in "PBE" are checked. For each
 * such row, rider and discount amounts from all rprider rows with the same rpNo are summed, and a
 * "Diff" line is printed when the sum differs from the premium. Only the daily file is closed.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

//ใช้เช็ค rider ว่าถ้า rp ใดต่อบัญชีแล้วผิดจาก prem ใน orctrl ไหม
class CheckRPRider {
    public static void main(String[] args) {
        // args[0] is required and selects which daily file is read.
        String filename = "daily"+args[0]+"@cunderwrite";
        Mrecord daily_r          = Masic.opens(filename);
        Mrecord rider_r          = Masic.opens("rprider@receipt");
        Mrecord orctrl_r         = Masic.opens("orctrl@receipt");
        orctrl_r.start(1);
        boolean have = daily_r.first();
        while ( have ){
            if ( daily_r.get("policyType").charAt(0) == 'O' ) {
                // equalGreat positions at the first orctrl key not below the policy number, so the
                // loop must stop by itself once policyNo changes.
                boolean have2 = orctrl_r.equalGreat(daily_r.get("policyNo"));
                while ( have2 && orctrl_r.get("policyNo").compareTo(daily_r.get("policyNo"))==0 ){
                    if ( "PBE".indexOf(orctrl_r.get("currentStatus")) >= 0 ){
                        // Index 0 accumulates rider amounts and index 1 rider discounts, both as
                        // numeric strings starting at "0" and reset for each receipt.
                        String[] rrider = new String[]{"0","0"};
                        // great positions after the receipt number, and rows are summed only while
                        // their rpNo still equals the receipt's.
                        boolean have3 = rider_r.great(orctrl_r.get("rpNo"));
                        while ( have3 && rider_r.get("rpNo").compareTo(orctrl_r.get("rpNo"))==0 ){
                            int n;
                            String str = "";
                            // A row whose seqNo starts with '1' begins with 9 characters of rider
                            // amount and 6 of discount, with 18-character entries after them;
                            // other rows hold only entries.
                            if ( rider_r.get("seqNo").charAt(0) == '1' ){
                                rrider[0] = M.addnum(rrider[0],rider_r.get("riderText").substring(0,9));   //rider
                                rrider[1] = M.addnum(rrider[1],rider_r.get("riderText").substring(9,15));  //rider dis
                                str  = rider_r.get("riderText").substring(15);
                            }
                            else {
                                str  = rider_r.get("riderText").trim();
                            }
                            // Each 18-character entry has a 9-character rider amount at offsets 3
                            // to 11 and a 6-character discount at 12 to 17; e.g. a 36-character
                            // str gives n = 2 and reads 3-12, 12-18, 21-30 and 30-36, while a
                            // trailing part shorter than 18 is ignored.
                            n  = str.trim().length() / 18;
                            for ( int j=0; j < n ; j++){
                                int x = j * 18;
                                rrider[0]  = M.addnum(rrider[0],str.substring(3+x,12+x));  //rider
                                rrider[1]  = M.addnum(rrider[1],str.substring(12+x,18+x)); //rider dis
                            }
                            have3 = rider_r.next();
                        }
                        // Rider plus discount is compared with the orctrl premium, and any nonzero
                        // M.cmps result prints policy, receipt and payPeriod.
                        if ( M.cmps(M.addnum(rrider[0],rrider[1]), orctrl_r.get("premium")) != 0 )
                            System.out.println("Diff - "+orctrl_r.get("policyNo")+" "+orctrl_r.get("rpNo")+" "+orctrl_r.get("payPeriod"));
                    }
                    have2 = orctrl_r.next();
                }
            }
            have = daily_r.next();
        }
        daily_r.close();
    }
}
