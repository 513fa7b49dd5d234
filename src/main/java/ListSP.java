/*
 * Lists ordinary policies aged 20 or under whose application record exists and whose rider found
 * by great on the policy number is an S-type rider of that same policy. Each line prints policy,
 * age, sex, rider type, mode and the edited rider premium.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

class ListSP {

    public static void main(String args[]) {
        boolean found;

        Mrecord daily = Masic.opens("daily"+args[0]+"@cunderwrite");
        Mrecord rider = Masic.opens("rider@mstpolicy");
        Mrecord appln = null;
        for(found = daily.first();found;found=daily.next()) {
            if(daily.get("policyType").charAt(0)!='O') continue;
            if(M.ctoi(daily.get("age"))>20) continue;
            // Every daily row opens an application file; the previous one is closed first.
            if(appln != null) appln.close();
            appln = Masic.opens("appln"+daily.get("yymm")+"@cunderwrite");
            // An application file left open here is closed when the next row opens another one, or
            // after the loop.
            if(!appln.equal(daily.get("applicationNo"))) continue;
            if(!rider.great(daily.get("policyNo"))) continue;
            // great may land on a later policy's rider, so both the type and the policy number are
            // checked.
            if(rider.get("riderType").charAt(0)!='S') continue;
            if(rider.get("policyNo").compareTo(daily.get("policyNo"))!=0) continue;
            System.out.println(""+daily.get("policyNo")
                    +":"+daily.get("age")
                    +":"+appln.get("sex")
                    +":"+rider.get("riderType")
                    +":"+daily.get("mode")
                    +":"+M.edits(rider.get("riderPremium")));
        }
        daily.close();
        rider.close();
        // Closes the last application file opened in the loop, if any.
        if(appln != null) appln.close();
    }

}
