/*
 * Totals direct-marketing application premiums over a range of monthly periods into two sums, one
 * for each channel code the caller passes in. execute stores the five arguments in fields and
 * calls findProcess. findProcess reads each period's applications through the select helpers,
 * checks each policy's master record through PolicyData and hands every counted amount to
 * addPremium. A temporary file keyed on policy number records which policies have been summed, so
 * a policy listed in several periods is added only once. The cancel and renewal counters kept
 * alongside are only printed, not returned.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDmapplicationYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmrppaymentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPapaymentCunderwrite;

import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.support.DateInfo;

public class SearchSumPremiumTemp implements TaskUsr {

    String startPeriod = "",endPeriod = "";
    /**
     * Running totals as decimal strings: sum905 collects channelFirst and sum908 collects
     * channelSecond, whatever codes those are.
     */
    String sum905 = "0",sum908 = "0";
    String endDate = "";
    String channelFirst = "", channelSecond = "";
    String[] result = new String[2];
    /**
     * Replaced by the caller's UserInfo at the start of execute; that is the instance passed to
     * the PolicyData lookups.
     */
    UserInfo user = UserInfo.getInstance();
    
    PolicyData policyData;
    SelectPapaymentCunderwrite selPapay;
    SelectDmrppaymentCunderwrite selDmrppay;
    SelectDmapplicationYYMMCunderwrite selDmapp;
    
    /**
     * The select helpers and PolicyData are built once per instance and reused for every period
     * and policy.
     */
    public SearchSumPremiumTemp(){
        policyData = new PolicyData();
        selPapay = new SelectPapaymentCunderwrite();
        selDmrppay = new SelectDmrppaymentCunderwrite();
        selDmapp = new SelectDmapplicationYYMMCunderwrite();
    }

    /**
     * Expects five strings: start and end period as year-month, an end date, then the first and
     * second channel codes. Returns -1 with a message on bad input or any exception, 2 with a
     * message when both sums are "0", otherwise 0 with {sum905, sum908}.
     */
    public Result execute(UserInfo user,Object param) {
        this.user = user;        
        if (!(param instanceof String[]))           
            return new Result (M.stou("Parameter must be String []"),-1);
        String [] args = (String []) param;       

        if (args.length != 5)               
            return new Result (M.stou("Element number of parameters not match !!"),-1);
        try {
            System.out.println("============ SearchSumPremium =============");
            startPeriod = args[0];
            endPeriod = args[1];
            endDate = args[2];
            channelFirst = args[3];
            channelSecond = args[4];
            System.out.println("startPeriod = "+startPeriod+"  endPeriod = "+endPeriod);
            // findProcess resets both sums first, so repeated calls on one instance do not carry
            // totals over.
            findProcess(startPeriod,endPeriod);
            System.out.println(" exit FindProcess!!!!!");
            System.out.println("closeFile !!!!");
            result[0] = sum905;
            System.out.println("result [0] = "+result[0]);			
            result[1] = sum908;
            System.out.println("result [1] = "+result[1]);
            System.out.println("========= End of SearchSumPremium =========");
        }
        catch(Exception e) {
            return new Result(e.getMessage(),-1);
        }
		
        if(sum908.compareTo("0") == 0 && sum905.compareTo("0") == 0)
            return new Result(M.stou("ไม่พบข้อมูลตามช่วงที่ระบุ!"),2);
		
        return new Result(result,0);
    }
	
    /**
     * December rolls to the M.inc'd year plus 01; any other month has only its two-character part
     * passed through M.inc.
     */
    public String getNextPeriod(String period) {
        System.out.println("period = "+period);
        if(period.substring(4).equals("12"))
            return M.inc(period.substring(0,4)) + "01";
        return period.substring(0,4)+ M.inc(period.substring(4));
    }
	
    /**
     * Counted policies are tracked in a TempFile built anew on each call, so the once-per-policy
     * rule holds only within one range.
     */
    public void findProcess(String startPeriod,String endPeriod) throws Exception{
        sum905 = "0";
        sum908 = "0";
        String premium = "",countCancel905 = "0",countCancel908 = "0";
        String count905 = "0",cancel908 = "0",cancel905 = "0";
        // policies already counted, so each is summed only once
        String[] keys = {"policyNo"};
        int[] lengths = {8};
        TempFile temPolicyFirst = new TempFile(keys,lengths);
        temPolicyFirst.setNoOfKey(1);
        temPolicyFirst.setKey(0,keys);
        String period = startPeriod;
        
        
        System.out.println("Before LOOP While");
        int countloop = 0;
        // Periods are compared as strings with M.cmps from startPeriod to endPeriod inclusive; a
        // start after the end skips the loop and leaves both sums "0".
        while(M.cmps(period,endPeriod) <= 0){
            countloop++;
            System.out.println("countLoop "+countloop);                
            
            // The helper gets the period's last four characters, so 200907 becomes 0907, to pick
            // that month's application list.
            XTempList xtmpDmapp = selDmapp.selectAllByPolicyNo(period.substring(2));
            System.out.println("After openFile");
            for(boolean st = xtmpDmapp.first();st == true;st = xtmpDmapp.next()) {  
                System.out.println("=====================");
                System.out.println("dmapp.get(status)"+xtmpDmapp.get("status"));
                // Skips policies already counted and applications whose number starts with I. An
                // empty applicationNo makes substring throw, which execute returns as a -1 result.
                if(((temPolicyFirst.equal(xtmpDmapp.get("policyNo"))) != true) && !xtmpDmapp.get("applicationNo").substring(0,1).equals("I")) {
                    System.out.println("step ------ > 1");
                    if(xtmpDmapp.get("status").equals("M")) {
                        // A null record means the policy is not found; it is skipped without being
                        // recorded, so a later period can consider it again.
                        Record ordmast = policyData.getOrdmastRecordByPolicyNo(user, xtmpDmapp.get("policyNo"));
                        if(ordmast != null){
                            if(ordmast.get("policyStatus").equals("I")){
                                // The premium is life plus rider. Mode 0 doubles it and then adds
                                // installments 0103 and 0104 when found: from dmrppayment for
                                // applications starting with T, from papayment for those starting
                                // with P. Other prefixes get only the doubled amount, and
                                // installments are taken without any payment-date check. Example:
                                // life 500 and rider 100 in mode 0, with a T application and a
                                // 0103 premium of 600, gives 1200 plus 600, so 1800 goes to that
                                // channel.
                                premium = M.addnum(xtmpDmapp.get("lifePremium"),xtmpDmapp.get("riderPremium"));
                                System.out.println("step ------ > 2");
                                if(xtmpDmapp.get("mode").equals("0")){
                                    premium = M.multiply(premium,"2",0);
                                    addPremium(premium,xtmpDmapp.get("channelCode"));
                                    if(xtmpDmapp.get("applicationNo").substring(0,1).equals("T")){
                                        System.out.println("step ------ > 3");
                                        XTempList xtmpDmrppay = selDmrppay.selectByPayPeriod(xtmpDmapp.get("policyNo"),"0103");
                                        if(xtmpDmrppay.first()){
                                            System.out.println("step ------ > 4");
                                            if(xtmpDmapp.get("channelCode").equals(channelFirst))
                                                count905 = M.addnum(count905,xtmpDmrppay.get("premium"));
                                            addPremium(xtmpDmrppay.get("premium"),xtmpDmapp.get("channelCode"));
                                            System.out.println("step ------ > 5");
                                        }
                                        xtmpDmrppay = selDmrppay.selectByPayPeriod(xtmpDmapp.get("policyNo"),"0104");
                                        if(xtmpDmrppay.first()){
                                            if(xtmpDmapp.get("channelCode").equals(channelFirst))
                                                count905 = M.addnum(count905,xtmpDmrppay.get("premium"));
                                            addPremium(xtmpDmrppay.get("premium"),xtmpDmapp.get("channelCode"));                                
                                        }
                                    }else if(xtmpDmapp.get("applicationNo").substring(0,1).equals("P")){
                                        System.out.println("step ------ > 6");
                                        XTempList xtmpPapay = selPapay.selectByPayPeriod(xtmpDmapp.get("policyNo"),"0103");
                                        if(xtmpPapay.first()){
                                            if(xtmpDmapp.get("channelCode").equals(channelFirst))                                    
                                                count905 = M.addnum(count905,xtmpPapay.get("premium"));
                                            addPremium(xtmpPapay.get("premium"),xtmpDmapp.get("channelCode"));
                                        }
                                        xtmpPapay = selPapay.selectByPayPeriod(xtmpDmapp.get("policyNo"),"0104");
                                        if(xtmpPapay.first()){
                                            if(xtmpDmapp.get("channelCode").equals(channelFirst))
                                                count905 = M.addnum(count905,xtmpPapay.get("premium"));
                                            addPremium(xtmpPapay.get("premium"),xtmpDmapp.get("channelCode"));
                                        }
                                    }
                                }else{
                                    addPremium(premium,xtmpDmapp.get("channelCode"));
                                }	
                                // Recording the policy after summing is what stops it being
                                // counted again in a later period.
                                temPolicyFirst.set("policyNo",xtmpDmapp.get("policyNo"));
                                temPolicyFirst.add();
                                
                            }else{   
                                System.out.println(ordmast.get("policyStatus")+" ==== "+ordmast.get("policyStatusDate"));
                                // Not in force: per channel, life plus rider goes to the
                                // countCancel totals when the status date is after the last day of
                                // endPeriod's month. It goes to the cancel totals when the date
                                // instead begins with 2551. These totals only reach the log.
                                if(M.cmps(ordmast.get("policyStatusDate"),DateInfo.lastDayOfMonth(endPeriod)) > 0){
                                    if(xtmpDmapp.get("channelCode").equals(channelFirst)){
                                        countCancel905 = M.addnum(countCancel905,xtmpDmapp.get("lifePremium"));
                                        countCancel905 = M.addnum(countCancel905,xtmpDmapp.get("riderPremium"));
                                    }else if(xtmpDmapp.get("channelCode").equals(channelSecond)){
                                        countCancel908 = M.addnum(countCancel908,xtmpDmapp.get("lifePremium"));
                                        countCancel908 = M.addnum(countCancel908,xtmpDmapp.get("riderPremium"));
                                    }
                                }else if(ordmast.get("policyStatusDate").substring(0,4).equals("2551")){
                                    if(xtmpDmapp.get("channelCode").equals(channelFirst)){
                                        cancel905 = M.addnum(cancel905,xtmpDmapp.get("lifePremium"));
                                        cancel905 = M.addnum(cancel905,xtmpDmapp.get("riderPremium"));
                                    }else if( xtmpDmapp.get("channelCode").equals(channelSecond)){
                                        cancel908 = M.addnum(cancel908,xtmpDmapp.get("lifePremium"));
                                        cancel908 = M.addnum(cancel908,xtmpDmapp.get("riderPremium"));
                                    }
                                }
                                if(ordmast.get("policyStatus").equals("#")){
                                    System.out.println("step ------ > 7");
                                    if(M.cmps(ordmast.get("policyStatusDate"),DateInfo.lastDayOfMonth(endPeriod)) > 0){
                                        System.out.println("step ------ > 8");
                                        premium = M.addnum(xtmpDmapp.get("lifePremium"),xtmpDmapp.get("riderPremium"));                            
                                        if(xtmpDmapp.get("mode").equals("0")){
                                            System.out.println("step ------ > 9");
                                            premium = M.multiply(premium,"2",0);
                                            addPremium(premium,xtmpDmapp.get("channelCode"));
                                            if(xtmpDmapp.get("applicationNo").substring(0,1).equals("T")){
                                                System.out.println("step ------ > 10");
                                                XTempList xtmpDmrppay = selDmrppay.selectByPayPeriod(xtmpDmapp.get("policyNo"),"0103");
                                                if(xtmpDmrppay.first()){
                                                    if(xtmpDmapp.get("channelCode").equals(channelFirst))
                                                        count905 = M.addnum(count905,xtmpDmrppay.get("premium"));
                                                    addPremium(xtmpDmrppay.get("premium"),xtmpDmapp.get("channelCode"));
                                                }
                                                xtmpDmrppay = selDmrppay.selectByPayPeriod(xtmpDmapp.get("policyNo"),"0104");
                                                if(xtmpDmrppay.first()){
                                                    if(xtmpDmapp.get("channelCode").equals(channelFirst))
                                                        count905 = M.addnum(count905,xtmpDmrppay.get("premium"));
                                                    addPremium(xtmpDmrppay.get("premium"),xtmpDmapp.get("channelCode"));                                
                                                }
                                            }else if(xtmpDmapp.get("applicationNo").substring(0,1).equals("P")){
                                                System.out.println("step ------ > 11");
                                                XTempList xtmpPapay = selPapay.selectByPayPeriod(xtmpDmapp.get("policyNo"),"0103");
                                                if(xtmpPapay.first()){
                                                    if(xtmpDmapp.get("channelCode").equals(channelFirst))
                                                        count905 = M.addnum(count905,xtmpPapay.get("premium"));
                                                    addPremium(xtmpPapay.get("premium"),xtmpDmapp.get("channelCode"));
                                                }
                                                xtmpPapay = selPapay.selectByPayPeriod(xtmpDmapp.get("policyNo"),"0104");
                                                if(xtmpPapay.first()){
                                                    if(xtmpDmapp.get("channelCode").equals(channelFirst))
                                                        count905 = M.addnum(count905,xtmpPapay.get("premium"));
                                                    addPremium(xtmpPapay.get("premium"),xtmpDmapp.get("channelCode"));
                                                }
                                            }
                                        }else{
                                            addPremium(premium,xtmpDmapp.get("channelCode"));
                                        }
                                        temPolicyFirst.set("policyNo",xtmpDmapp.get("policyNo"));
                                        temPolicyFirst.add();
                                    }
                                }                                 
                            }						
                        }
                    }
                }
            }
            // These counters are not reset per period, so each line shows the running total since
            // the start period.
            System.out.println("count cancel 905 "+countCancel905);
            System.out.println("count cancel 908 "+countCancel908);
            System.out.println("count 905 renewal "+count905);
            System.out.println("count cancel in 012551 of 905 "+cancel905);
            System.out.println("count cancel in 012551 of 908 "+cancel908);
             
            System.out.println("Before getNextPeriod ");
            period = getNextPeriod(period);
            System.out.println("** period = "+period);
        }		
    }

    /**
     * channelSecond is checked first, so if both codes are equal everything goes to sum908; codes
     * matching neither channel are dropped.
     */
    public void addPremium(String premium,String channel) {   
        if(channel.equals(channelSecond))
            sum908 = M.addnum(sum908,premium);
        else if( channel.equals(channelFirst))
            sum905 = M.addnum(sum905,premium);
    }
}
