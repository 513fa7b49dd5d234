/*
 * Takes a year from the command line and summarises DM policies effective in that year. It keeps
 * only policy numbers starting with '9' and payment types other than '3'. Each policy is read from
 * the individual master for DMPA plans or the ordinary master otherwise, and its contact address
 * decides the area. An annual premium is taken from the application record as life plus rider
 * premium times the mode, with mode '0' treated as 12. Each policy prints one line, and the run
 * ends by printing case counts and premium totals per area, year, month and payment type.
 */
import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.cfile.TempFile;

class Project4078 {
    public static void main(String[] arg) {
        // The year comes from the first argument, so running with no argument throws before any
        // file is opened.
        new Project4078(arg[0]);
    }
    
    Project4078(String year) {
        String fields[] = {"area", "year", "month", "paymentType", "totCase", "premium"};
        int flens[] = {1, 4, 2, 1, 5, 10};
        TempFile temp = new TempFile(fields, flens);
        temp.setNoOfKey(1);
        // The key order of area, year, month and payment type matches the lookup string built
        // below.
        String sKeys[] = {"area", "year", "month", "paymentType"};
        temp.setKey(0, sKeys);
        
        boolean f;
        
        Mrecord dmMaster      = Masic.opens("dmmaster@cunderwrite");
        Mrecord indMaster      = Masic.opens("indmast@mstpolicy");
        Mrecord policyMaster      = Masic.opens("ordmast@mstpolicy");
        Mrecord address = Masic.opens("address@mstperson");
        
        for (f = dmMaster.first(); f; f = dmMaster.next()) {
            if (dmMaster.get("policyNo").charAt(0) != '9')
                continue;
            if (dmMaster.get("paymentType").charAt(0) == '3')
                continue;
            if (dmMaster.get("effectiveDate").substring(0, 4).compareTo(year) != 0)
                continue; // only the requested effective year
            
            // Which master holds the policy depends on the plan, so ordMast points at one of the
            // two open masters.
            Mrecord ordMast = null;
            if (PlanType.isDMPAPlan(dmMaster.get("planCode")))
                ordMast = indMaster;
            else
                ordMast = policyMaster;
            if (!ordMast.equal(dmMaster.get("policyNo")))
                continue;
            if (!address.equal(ordMast.get("contactAddressID")))
                continue;
            
            boolean isp = AddressFnc.itisBoundaryForParcel(address.get("tumbon"));
            boolean isb = AddressFnc.itisBangkok(address.get("tumbon"));
            // lifePrem stays at zero when the application record is missing, so such a policy adds
            // a case but no premium.
            String lifePrem = "000000000";
            Mrecord dmApplication = Masic.opens("dmapplication" + dmMaster.get("referenceNo").substring(0, 4) + "@cunderwrite");
            if (dmApplication.equal(dmMaster.get("referenceNo").substring(4))) {
                // For example, life 1000 plus rider 200 with mode "0" gives 1200 × 12 = 14400,
                // multiplied with 0 decimals.
                lifePrem = M.addnum(dmApplication.get("lifePremium"), dmApplication.get("riderPremium"));
                String mode = dmMaster.get("mode");
                if (mode.charAt(0) == '0')
                    mode = "12";
                lifePrem = M.multiply(lifePrem, mode, 0);
            }
            System.out.println(dmMaster.get("policyNo") + ":" + dmMaster.get("mode") + ":" + M.addnum(dmApplication.get("lifePremium"), dmApplication.get("riderPremium")) + ":" + lifePrem);
            // The area is "M" when the address is in the parcel boundary or in Bangkok, and "P"
            // otherwise.
            String area = "P";
            if (isp || isb)
                area = "M";
            // The six-character effective year-month fills the year and month key fields together,
            // between the area and the payment type.
            if (!temp.equal(area + dmMaster.get("effectiveDate").substring(0, 6) + dmMaster.get("paymentType"))) {
                temp.newRecord();
                temp.initRecord('0');
                temp.set("area", area);
                temp.set("year", dmMaster.get("effectiveDate").substring(0, 4));
                temp.set("month", dmMaster.get("effectiveDate").substring(4, 6));
                temp.set("paymentType", dmMaster.get("paymentType"));
                temp.set("totCase", "00001");
                // A new row's premium is set to the 10-character width of the premium field.
                temp.set("premium", M.setlen(lifePrem, 10));
                temp.add();
            } else {
                temp.set("totCase", M.inc(temp.get("totCase")));
                temp.set("premium", M.addnum(temp.get("premium"), lifePrem));
                temp.update();
            }
            // The application file is opened per policy, so it is closed at the end of each pass.
            dmApplication.close();
        }
        dmMaster.close();
        
        for (f = temp.first(); f; f = temp.next())
        System.out.println(temp.get("area")
        + " " + temp.get("year") + " " + temp.get("month") + " " + temp.get("paymentType")
        + " " + temp.get("totCase") + " " + temp.get("premium"));
    }
}
