/*
 * Totals direct-marketing application premiums over a range of monthly periods into two sums: one
 * for channel code 908 and one for every other channel. execute opens four master files and runs
 * findProcess over each period's application file. findProcess filters each application against
 * the policy and marketing masters and hands every amount to addPremium. The masters are closed in
 * a finally block. The periods and end date are fields that findProcess reads, so execute sets
 * them before calling it.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class SearchSumPremiumOld implements Task {

    Mrecord ordmast, pamaster,tpayment,mkmaster,dmapp;
    String startPeriod = "",endPeriod = "",endDate = "";
    String sum908 = "0",sum905 = "0";
    String[] result = new String[2];

    /**
     * Expects three strings: a start period and an end period as year-month, and an end date
     * compared against full payDate values. Returns code -1 with a message on bad input or any
     * exception, 1 with a message when both sums are still "0", otherwise 0 with the array
     * {sum905, sum908}.
     */
    public Result execute(Object param) {
		
        if (!(param instanceof String[]))           
            return new Result (M.stou("Parameter must be Vector"),-1);
        String [] args = (String []) param;

        if (args.length != 3)               
            return new Result (M.stou("Element number of parameters not match !!"),-1);
        try {
            System.out.println("============ SearchSumPremium =============");
            openMainFile();
            startPeriod = args[0];
            endPeriod = args[1];
            endDate = args[2];
			
            findProcess(startPeriod);			
			
            result[0] = sum905;
            result[1] = sum908;
            System.out.println("========= End of SearchSumPremium =========");
        }catch(Exception e) {
            return new Result(e.getMessage(),-1);
        }finally {
            closeMainFile();
        }
		
        if(sum908.compareTo("0") == 0 && sum905.compareTo("0") == 0)
            return new Result(M.stou("ไม่พบข้อมูลตามช่วงที่ระบุ!"),1);
		
        return new Result(result,0);
    }
	
	
    public void findProcess(String period) throws Exception {
	// Walks the periods from the given one to endPeriod inclusive. Each period's applications live
	// in their own file named by the period's last four characters, so period 200907 opens
	// dmapplication0907@unwmarkettrans.
	for(;M.cmps(period,endPeriod) <= 0; period = getNextPeriod(period)){
            dmapp = CFile.opens("dmapplication"+ period.substring(2) +"@unwmarkettrans");
            try {
            for(boolean st = dmapp.first();st == true;st = dmapp.next()) {                                                
                // An application is summed only if its status is M, its policy is in force
                // (policyStatus I) in ordmast, and it has a dmmaster row, which supplies the
                // channel code.
                if(dmapp.get("status").equals("M")) {
                    if(ordmast.equal(dmapp.get("policyNo"))) {
                        if(ordmast.get("policyStatus").equals("I")) {
                            if(mkmaster.equal(dmapp.get("policyNo"))) {
                                String premium = "";
                                // Policy numbers starting with 90 use the life premium; all others
                                // use lifeSum and riderPremium below.
                                if(dmapp.get("policyNo").substring(0,2).compareTo("90") == 0) {
                                    premium = dmapp.get("lifePremium");									
                                    if(dmapp.get("mode").equals("0")) {
                                        // mode 0: doubled premium plus installments 0103 and 0104 paid within the range
                                        addPremium(M.multiply(premium, "2", 0),mkmaster.get("channelCode"));
										
                                        // equal finds the policy's installment 0103 (0104
                                        // below). The payDate checks keep that installment only
                                        // if it falls between startPeriod's month and endDate,
                                        // inclusive.
                                        if(tpayment.equal(dmapp.get("policyNo") +"0103") && M.cmps(startPeriod,tpayment.get("payDate").substring(0,6)) <= 0 && M.cmps(tpayment.get("payDate"),endDate) <= 0)										
                                            addPremium(tpayment.get("premium"),mkmaster.get("channelCode"));
										
                                        if(tpayment.equal(dmapp.get("policyNo") +"0104") && M.cmps(startPeriod,tpayment.get("payDate").substring(0,6)) <= 0 && M.cmps(tpayment.get("payDate"),endDate) <= 0)	
                                            addPremium(tpayment.get("premium"),mkmaster.get("channelCode"));
                                    }else{
                                        addPremium(premium,mkmaster.get("channelCode"));
                                    }									
                                }else{
				   // fpay is lifeSum divided by riderPremium at scale 0. For lifeSum 1200 and
				   // riderPremium 100 it is 12, so lifeSum itself is added; for 1000 and 100 it is
				   // 10, so twice riderPremium, 200, is added.
				   String fpay = M.divide(dmapp.get("lifeSum"),dmapp.get("riderPremium"), 0);
				   if(M.cmps(fpay,"12") >= 0)
                                       addPremium(dmapp.get("lifeSum"),mkmaster.get("channelCode"));
                                    else
			               addPremium(M.multiply(dmapp.get("riderPremium"),"2",0),mkmaster.get("channelCode"));
					    	
                                    // Papayment installments 0103 and 0104 count under the same
                                    // payDate window as the tpayment checks, but the amount added
                                    // is the application's riderPremium, not the payment record's
                                    // premium.
                                    if(pamaster.equal(dmapp.get("policyNo") +"0103") && M.cmps(startPeriod,pamaster.get("payDate").substring(0,6)) <= 0 && M.cmps(pamaster.get("payDate"),endDate) <= 0) 
                                        addPremium(dmapp.get("riderPremium"), mkmaster.get("channelCode"));

                                    if(pamaster.equal(dmapp.get("policyNo") +"0104") && M.cmps(startPeriod,pamaster.get("payDate").substring(0,6)) <= 0 && M.cmps(pamaster.get("payDate"),endDate) <= 0) 
                                        addPremium(dmapp.get("riderPremium"), mkmaster.get("channelCode"));
                                }
                            }
                            else
                                System.out.println(dmapp.get("policyNo") +" ====== not have channel code");
			    }
                    }
                }
            }
            } finally {
                // Closing in finally releases each period's file before the next one opens, even
                // when a read throws.
                dmapp.close();
            }
        }
	  	
            System.out.println(period +" sum== "+sum905 + "  and  " +sum908);
    }
	
    public void openMainFile() throws Exception {
        ordmast = CFile.opens("ordmast@thailife");
        pamaster = CFile.opens("papayment@unwmarketmaster");
        tpayment = CFile.opens("dmrppayment@unwmarketmaster");
        System.out.println("mkmaster === Before ");
        mkmaster = CFile.opens("dmmaster@unwmarketmaster");
        System.out.println("mkmaster === After ");
        System.out.println("Open file sucess !!");
    }

    private void closeMainFile() {
        if (ordmast != null) ordmast.close();
        if (pamaster != null) pamaster.close();
        if (tpayment != null) tpayment.close();
        if (mkmaster != null) mkmaster.close();
        ordmast = pamaster = tpayment = mkmaster = null;
    }
	
    /**
     * Period is a six-character year-month string. Month 12 rolls over to the M.inc'd year plus
     * 01; otherwise only the month part goes through M.inc.
     */
    public String getNextPeriod(String period) {
        if(period.substring(4).equals("12"))
            return M.inc(period.substring(0,4)) + "01";
        return period.substring(0,4)+ M.inc(period.substring(4));
    }

    /**
     * Only channel code 908 goes to sum908; every other code, including an empty one, falls into
     * sum905.
     */
    public void addPremium(String premium,String channel) {   
        if(channel.equals("908"))
            sum908 = M.addnum(sum908,premium);
        else
            sum905 = M.addnum(sum905,premium);
    }
}
