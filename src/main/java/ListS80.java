/*
 * Produces two console reports over one period's daily file. The constructor used by main lists
 * ordinary policies aged 65 or over that have a master record and whose rider found from a
 * prefixed key has status S or N; for each it prints the master's pay period and due date. The
 * (int, String) constructor looks at young, non-male, non-mode-1 ordinary policies paid before a
 * fixed cutoff that hold an S rider. For each, it prints the receipts whose premium differs from
 * the first eligible receipt.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

class ListS80 {

    public static void main(String args[]) {
        new ListS80(args[0]);
    }

    ListS80(String period) {
        Mrecord daily = Masic.opens("daily"+period+"@cunderwrite");
        Mrecord rider = Masic.opens("rider@mstpolicy");
        Mrecord orctrl = Masic.opens("orctrl@receipt");
        orctrl.start(1);
        Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
        boolean found;
        for(found = daily.first();found;found=daily.next()) {
            if(daily.get("policyType").charAt(0)!='O') continue;
            // Only ages under 65 are skipped, so age 65 itself is reported.
            if(M.ctoi(daily.get("age"))<65) continue;
            if(!ordmast.equal(daily.get("policyNo"))) continue;
            // The key is the policy number followed by a prefix character. great can land on
            // another policy, so the next test checks both policyNo and the first character of
            // riderType.
            if(!rider.great(daily.get("policyNo")+M.stou("\u00be"))) continue;
            if(rider.get("policyNo").compareTo(daily.get("policyNo"))==0
                    && rider.get("riderType").substring(0,1).compareTo(M.stou("\u00be"))==0) {
                // The rider is printed only when its status starts with S or N.
                if(rider.get("riderStatus").charAt(0)=='S'
                        || rider.get("riderStatus").charAt(0)=='N') {
                    System.out.println("pol - "+daily.get("policyNo")+" "
                            +rider.get("riderType")+" "+rider.get("riderStatus")
                            +" current payPerio : "
                            +ordmast.get("payPeriod")
                            +" "
                            +ordmast.get("dueDate"));
                }
            }
        }
        daily.close();
        rider.close();
    }

    ListS80(int x, String period) {
        Mrecord daily = Masic.opens("daily"+period+"@cunderwrite");
        Mrecord rider = Masic.opens("rider@mstpolicy");
        Mrecord orctrl = Masic.opens("orctrl@receipt");
        Mrecord appln;
        orctrl.start(1);
        boolean found;
        for(found = daily.first();found;found=daily.next()) {
            if(daily.get("policyType").charAt(0)!='O') continue;
            // Mode 1 rows are excluded; a daily row with an empty mode or policyType field would
            // fail at charAt(0).
            if(daily.get("mode").charAt(0)=='1') continue;
            // Ages above 20 are skipped, so 20 is included.
            if(M.ctoi(daily.get("age"))>20) continue;
            // A separate application file is opened for each row, chosen by the row's yymm.
            appln = Masic.opens("appln"+daily.get("yymm")+"@cunderwrite");
            // Skipping here closes this appln file first, since the close below is bypassed.
            if(!appln.equal(daily.get("applicationNo"))) { appln.close(); continue; }
            if(appln.get("sex").charAt(0)=='M') { appln.close(); continue; }
            // payDate is compared as a string, so rows on or after the cutoff are dropped.
            if(M.cmps(daily.get("payDate"),"25541202")>=0) { appln.close(); continue; }
            if(rider.great(daily.get("policyNo")+"S")
                    && rider.get("policyNo").compareTo(daily.get("policyNo"))==0
                    && rider.get("riderType").charAt(0)=='S') {
                if(rider.get("riderStatus").charAt(0)!='N'
                        && rider.get("riderStatus").charAt(0)!='S') { appln.close(); continue; }
                // report receipts whose premium differs from the first paid one
                String premium = "0";
                // found is reused for the receipt scan. The scan runs from equalGreat on the
                // policy number while policyNo still matches.
                for(found=orctrl.equalGreat(daily.get("policyNo"));found
                        &&orctrl.get("policyNo").compareTo(daily.get("policyNo"))==0; found=orctrl.next()) {
                    // Only receipts whose currentStatus is a substring of "PBE" count, so P, B and
                    // E each qualify.
                    if(!"PBE".substring(0).contains(orctrl.get("currentStatus"))) continue;
                    // The first eligible receipt's premium becomes the baseline, and receipts with
                    // an equal premium are then skipped.
                    if(M.itis(premium,'0')) premium = orctrl.get("premium");
                    if(M.cmps(premium,orctrl.get("premium"))==0) continue;
                    System.out.println(""+daily.get("policyNo")+":"+daily.get("branch")
                            +":"+orctrl.get("rpNo")
                            +":"+orctrl.get("payPeriod")
                            +":"+daily.get("totalPremium")
                            +":"+orctrl.get("payDate")
                            +":"+premium
                            +":"+orctrl.get("currentStatus")
                        );
                }
            }
            appln.close();
        }
        daily.close();
   }
}
