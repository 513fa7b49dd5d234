/*
 * Totals rider counts, sums and premiums per rider type for the policies in one period's daily
 * underwriting file, and writes the totals to rider.txt. The main constructor walks each daily
 * row, finds its master record in ordmast and then visits every rider row of that policy. Riders
 * whose type getIt accepts are folded into a TempFile keyed by rider type: a new row on first
 * sight, added to afterwards. A second constructor totals by plan code for daily rows whose plan
 * starts with a given prefix, and prints the result instead of writing a file.
 */
import insure.UnwCondition;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;

class ListRider {

    public static void main(String args[]) {
        // args[0] is read inside the try, so a missing argument is also reported as a one-line
        // error message.
        try { new ListRider(args[0]); }
        catch(Exception ex) { System.out.println("Error : "+ex.getMessage()); }
    }

    FileOutputStream fout = null;
    ListRider(String period) throws Exception {
        // FileOutputStream creates or truncates rider.txt in the working directory before any data
        // is read.
        fout = new FileOutputStream("rider.txt");
        TempFile tmp;
        // tot is a three-character counter that starts at "001". A single key on riderType keeps
        // one row per type.
        tmp = new TempFile(new String[]{"riderType","sum","prm","tot"}, new int[]{3,12,12,3});
        tmp.setNoOfKey(1);
        tmp.setKey(0, new String[]{"riderType"});
        Mrecord daily = Masic.opens("daily"+period+"@cunderwrite");
        Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
        Mrecord rider = Masic.opens("rider@mstpolicy");
        boolean found;
        
        String sum;
        for(found=daily.first();found;found=daily.next()) {
            // equal also positions ordmast on the matching policy, and the rider scan below reads
            // that policy's number.
            if(!ordmast.equal(daily.get("policyNo"))) continue;
            // only policies dated within the fixed reporting window
            if(M.cmps(period+daily.get("policyDate"),"25560528")<0) continue;
            if(M.cmps(period+daily.get("policyDate"),"25560630")>0) continue;
            // The scan starts from rider.great on the policy number and stops when policyNo
            // changes, so only this policy's riders are visited; the outer loop then resets found
            // from daily.next().
            for(found=rider.great(ordmast.get("policyNo"));
                    found&&rider.get("policyNo").compareTo(ordmast.get("policyNo"))==0;) {
                if(!getIt(rider.get("riderType"))) {
                    // The cursor must advance before continue, or the same rejected rider row
                    // would be examined forever.
                    found=rider.next();
                    continue;
                }
                // One line is printed per counted rider, so a policy with several accepted riders
                // appears several times.
                System.out.println(""+daily.get("policyNo")+":"+daily.get("planCode"));
                sum = rider.get("riderSum");
                // no rider sum recorded: fall back to the room expense for this rider type
                if(M.itis(sum,'0')) sum = UnwCondition.getRoomExpense(rider.get("riderType"));
                // equal both tests for an existing total and positions tmp on it, which the update
                // branch depends on.
                if(!tmp.equal(rider.get("riderType"))) {
                    tmp.newRecord();
                    tmp.set("riderType", rider.get("riderType"));
                    tmp.set("sum",sum);
                    tmp.set("prm",rider.get("riderPremium"));
                    tmp.set("tot","001");
                    tmp.add();
                }
                else {
                    // For a type already seen, the sum and premium are added to the stored values
                    // and tot is incremented once per rider.
                    tmp.set("sum", M.addnum(sum,tmp.get("sum")));
                    tmp.set("prm", M.addnum(rider.get("riderPremium"), tmp.get("prm")));
                    tmp.set("tot", M.inc(tmp.get("tot")));
                    tmp.update();
                }
                found = rider.next();
            }
        }
        daily.close();
        String x;
        System.out.println("------------------------ "+period);
        for(found=tmp.first();found;found=tmp.next()) {
            x = ""+tmp.get("riderType")
                    +":"+tmp.get("tot")
                    +":"+tmp.get("sum")
                    +":"+tmp.get("prm");
            // Each line reads type:tot:sum:prm, is converted by M.utos, and ends with the bytes
            // 0x0d 0x0a.
            fout.write(M.utos(x));
            fout.write(0x0d);
            fout.write(0x0a);
        }
    }


    /**
     * True only when the trimmed type matches one of the listed rider codes.
     */
    boolean getIt(String type) {
        // The list is rebuilt on every call. The match is exact and case-sensitive against the
        // trimmed type, so a padded value such as "D04 " still matches.
        String t[] = new String[]{"D04","D05",M.stou("\u00b5\u00cd1"),M.stou("\u00b5\u00cd2"),M.stou("\u00b5\u00a61"),
                M.stou("\u00b5\u00a62"),"T10","T15","T20","T25","T30","T40",M.stou("\u00c7\u00be6"),
                M.stou("\u00c7\u00be7"),M.stou("\u00c7\u00be8"),"S60","S1K"};
        for(int i = 0; i < t.length; i++) if(t[i].compareTo(type.trim())==0) return true;
        return false;
    }
    /**
     * nn is a plan-code prefix checked against the daily row's planCode. Grouping, sum and
     * lifePremium come from the ordmast record instead.
     */
    ListRider(String period, String nn) {
        TempFile tmp = new TempFile(new String[]{"plan","sum","prm","tot"}, new int[]{4,12,12,3});
        tmp.setNoOfKey(1);
        tmp.setKey(0, new String[]{"plan"});
        Mrecord daily = Masic.opens("daily"+period+"@cunderwrite");
        Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
        boolean found;
        for(found=daily.first();found;found=daily.next()) {
            if(!daily.get("planCode").startsWith(nn)) continue;
            if(!ordmast.equal(daily.get("policyNo"))) continue;
            if(!tmp.equal(ordmast.get("planCode"))) {
                tmp.newRecord();
                tmp.set("plan",ordmast.get("planCode"));
                tmp.set("sum",ordmast.get("sum"));
                tmp.set("prm",ordmast.get("lifePremium"));
                tmp.set("tot","001");
                tmp.add();
            }
            else {
                tmp.set("sum", M.addnum(ordmast.get("sum"),tmp.get("sum")));
                tmp.set("prm", M.addnum(ordmast.get("lifePremium"), tmp.get("prm")));
                tmp.set("tot", M.inc(tmp.get("tot")));
                tmp.update();
            }
        }
        daily.close();
        String x;
        for(found=tmp.first();found;found=tmp.next()) {
            x = ""+period
                    +":"+tmp.get("plan")
                    +":"+tmp.get("tot")
                    +":"+tmp.get("sum")
                    +":"+tmp.get("prm");
            // Lines read period:plan:tot:sum:prm and go only to standard output.
            System.out.println(x);
        }
        
    }
    
}
