/*
 * Builds a report of cancelled direct-marketing policies for one month. makeReport takes the
 * application server, output file name, a yyyymm period and a channel code or "ALL", and
 * startSearch creates the temporary file that one of two search methods fills. Each search walks
 * the month's application file and, for every application whose policy number also appears in the
 * cancelled-policy file, inserts a row combining cancellation details, the insured's name and
 * estimated and received premiums. If any row was written the temp file is copied to the report
 * file with status 1, otherwise status 2 is recorded.
 */
package rte.bl.underwrite.directmarketing;

import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class BlRteCancelPolicyByFile implements UnwRpt{
    TempMasicFile tmp;
    /**
     * Column names of the temp file, paired by position with flen; both arrays hold 16 entries, so
     * a new column must be added to both in the same place.
     */
    String[] field = {
            "typeOfPolicy",			//0
            "channelCode",			//1
            "policyNo",		//2
            "insuredName",		//3
            "planCode",				//4
            "issuedDate",		//5
            "cancelDate",		//6
            "cancelStatus",		//7
            "paymentType",			//8
            "remark",				//9
            "transDate",			//10
            "reserve",				//11
            "estimatePremium",		//12
            "realPremium",			//13
            "mode",
            "planType",
    };

    /**
     * Widths matching field one for one, e.g. 100 for insuredName and 9 for each premium, the
     * width of the "000000000" default.
     */
    int[] flen = {
            3,
            3,
            8,
            100,
            4,
            8,
            8,
            1,
            1,
            50,
            6,
            2,
            9,
            9,
            1,
            1,

    };

    public BlRteCancelPolicyByFile() throws Exception{
        System.out.println(" ------------------ BlRteCancelPolicyByFile  ------------- ");

    }

    /**
     * args holds the application server, the report file name, the yyyymm period and the channel
     * code, in that order.
     */
    public void makeReport(String args[]) throws Exception{
        String appserv = args[0];
        String filename = args[1];

        System.out.println(" ------------------  BlRteCancelPolicyByFile ------------- ");
        System.out.println(" Date :  " + DateInfo.sysDate());
        for(int i = 0; i < args.length; i++){
            System.out.println(" args[ " + i + " ] = " + args[i]);
        }


        // Must come before the size check below, because startSearch is what creates tmp.
        startSearch(args[2] ,args[3]);
        System.out.println("End startSearch process! ");

        if(tmp.fileSize() != 0){
            RteRpt.recToTemp(tmp, filename);
            System.out.println("write record --> complete");
            RteRpt.insertReportStatus(appserv,filename,1);
            System.out.println("write status report --> complete" + tmp.fileSize());
        }else{
            RteRpt.insertReportStatus(appserv,filename,2);
        }

    }

    public void startSearch(String yyyymm , String channelCode) throws Exception{
        tmp = new TempMasicFile("dmapp",field,flen);
        // Rows are keyed on typeOfPolicy then planCode.
        tmp.keyField(true,false, new String[] { "typeOfPolicy","planCode"});
        tmp.buildTemp();
        System.out.println(" can build Temp in startSearch");
        boolean dt = false;
        // Only the exact, case-sensitive text "ALL" selects every channel; any other value is
        // matched as a channel code.
        if( channelCode.compareTo("ALL") == 0 ){
            searchDMAllChannel(tmp,yyyymm,channelCode);
        }else{
            searchDMChannel(tmp,yyyymm,channelCode);
        }
    }

    /**
     * Rows come only from applications whose trimmed channelCode equals the requested code
     * exactly.
     */
    public void searchDMChannel(TempMasicFile tmp,String yyyymm , String channelCode) throws Exception{
        Mrecord fcancelDMPol = CFile.opens("canceldmpolicy@cunderwrite");
        fcancelDMPol.start(0);
        // The application file is named by the period without its first two characters, so a
        // six-character yyyymm keeps yymm.
        Mrecord dmApp = CFile.opens("dmapplication"+yyyymm.substring(2)+"@cunderwrite");
        System.out.println(" canopenfile ");
        dmApp.start(0);
        boolean dt = dmApp.first();
        System.out.println(" dt.first() : " + dt);
        while( dt ){
            if(channelCode.compareTo(dmApp.get("channelCode").trim()) == 0){
                String policyNo = dmApp.get("policyNo").trim();
                System.out.println(" poliyNo : " + policyNo );


                // A policy becomes a row only if the cancelled-policy file holds it on key 0; the
                // application alone is not enough.
                if(fcancelDMPol.equal(policyNo)){
                    String typeOfPolicy = BlDirectSaleInfo.itIsPlan(fcancelDMPol.get("planCode").trim());
                    System.out.println("typeOfPolicy : " + typeOfPolicy);

                    String estimatePremium  = BlDirectSaleInfo.getEstimatePremium(dmApp.get("policyNo"), dmApp.get("mode").trim(), typeOfPolicy );

                    System.out.println(" estimatePremium : " + estimatePremium );

                    String realPremium = "000000000";

                    // TAX and PA plans take their received premium from type "O" receipts; every
                    // other plan uses "I".
                    if( typeOfPolicy.compareTo("TAX") == 0 || typeOfPolicy.compareTo("PA") == 0){ // ORD
                        realPremium  = SearchReceipt.getRealPremiumPolicyNo("O",policyNo,"999");
                    }else{
                        realPremium = SearchReceipt.getRealPremiumPolicyNo("I",policyNo,"999");
                    }


                    System.out.println(" realPremium : " + realPremium );

                    tmp.set("typeOfPolicy",typeOfPolicy);
                    // Channel, plan code and the cancellation fields come from the
                    // cancelled-policy record, while the name, mode and planType come from the
                    // application.
                    tmp.set("channelCode",fcancelDMPol.get("channelCode").trim());
                    tmp.set("policyNo",policyNo);

                    // The name is the prefix abbreviation joined directly to the first name, then
                    // two spaces and the last name.
                    String insuredName = Prename.getAbb(dmApp.get("preName").trim()) + dmApp.get("firstName").trim() + "  " + dmApp.get("lastName").trim();
                    tmp.set("insuredName",insuredName);

                    tmp.set("planCode",fcancelDMPol.get("planCode").trim());
                    tmp.set("issuedDate", fcancelDMPol.get("issuedDate"));
                    tmp.set("cancelDate", fcancelDMPol.get("cancelDate"));
                    tmp.set("cancelStatus", fcancelDMPol.get("cancelStatus").trim());

                    tmp.set("paymentType", fcancelDMPol.get("paymentMode").trim());
                    tmp.set("remark", fcancelDMPol.get("remark").trim());
                    tmp.set("transDate", fcancelDMPol.get("transDate").trim());

                    tmp.set("estimatePremium", estimatePremium);
                    tmp.set("realPremium", realPremium);

                    tmp.set("mode", dmApp.get("mode"));
                    tmp.set("planType", dmApp.get("planType"));


                    // reserve is set explicitly so no value from the previous inserted row is
                    // carried over.
                    tmp.set("reserve","");

                    tmp.insert();
                }
            }
            dt = dmApp.next();
        }
        System.out.println(" Finished searchDMChannel tmp.fileSize() : " + tmp.fileSize());
    }

    /**
     * Builds the same rows as searchDMChannel, but every application in the month is considered
     * whatever its channel.
     */
    public void searchDMAllChannel(TempMasicFile tmp, String yyyymm ,String channelCode) throws Exception{
        Mrecord fcancelDMPol = CFile.opens("canceldmpolicy@cunderwrite");
        fcancelDMPol.start(0);
        Mrecord dmApp = CFile.opens("dmapplication"+yyyymm.substring(2)+"@cunderwrite");
        dmApp.start(0);
        boolean dt = dmApp.first();
        while( dt ){

            String policyNo = dmApp.get("policyNo").trim();

            // The cancelled-policy lookup is still what decides whether an application becomes a
            // row.
            if(fcancelDMPol.equal(policyNo)){
                String typeOfPolicy = BlDirectSaleInfo.itIsPlan(fcancelDMPol.get("planCode").trim());

                String estimatePremium  = BlDirectSaleInfo.getEstimatePremium(dmApp.get("policyNo"), dmApp.get("mode").trim(), typeOfPolicy );
                String realPremium = "000000000";

                // The same TAX/PA rule as in searchDMChannel picks the receipt type for the
                // received premium.
                if( typeOfPolicy.compareTo("TAX") == 0 || typeOfPolicy.compareTo("PA") == 0){ // ORD
                    realPremium  = SearchReceipt.getRealPremiumPolicyNo("O",policyNo,"999");
                }else{
                    realPremium = SearchReceipt.getRealPremiumPolicyNo("I",policyNo,"999");
                }
                tmp.set("typeOfPolicy",typeOfPolicy);
                tmp.set("channelCode",fcancelDMPol.get("channelCode").trim());
                tmp.set("policyNo",policyNo);

                String insuredName = Prename.getAbb(dmApp.get("preName").trim()) + dmApp.get("firstName").trim() + "  " + dmApp.get("lastName").trim();
                tmp.set("insuredName",insuredName);

                tmp.set("planCode",fcancelDMPol.get("planCode").trim());
                tmp.set("issuedDate", fcancelDMPol.get("issuedDate"));
                tmp.set("cancelDate", fcancelDMPol.get("cancelDate"));
                tmp.set("cancelStatus", fcancelDMPol.get("cancelStatus").trim());

                tmp.set("paymentType", fcancelDMPol.get("paymentMode").trim());
                tmp.set("remark", fcancelDMPol.get("remark").trim());
                tmp.set("transDate", fcancelDMPol.get("transDate").trim());

                tmp.set("estimatePremium", estimatePremium);
                tmp.set("realPremium", realPremium);

                tmp.set("mode", dmApp.get("mode"));
                tmp.set("planType", dmApp.get("planType"));

                tmp.set("reserve","");
                tmp.insert();
            }
            // The walk ends when next returns false.
            dt = dmApp.next();
        }
        System.out.println(" Finished searchDMChannel tmp.fileSize() : " + tmp.fileSize());

    }
}
