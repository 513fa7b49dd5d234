/*
 * Runs as a Task. execute opens ordmast, then getStatic builds a series of pay periods and, for
 * each period past a threshold, collects the SelectStatic2 rows whose derived period matches it.
 * The outcome is returned as a Result that wraps the Vector, or wraps the exception on failure.
 * getPayDate and compareMonth read the current ordmast record, so execute must open ordmast first.
 * compareMonth also sets the shared yearCheck and chkOr fields.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class SearchStatic2 implements Task {
    Mrecord ordmast,orctrl,orctrlym,orctrlym2;
    boolean chkOr;
    String yearCheck;

    public SearchStatic2() {
    	//NOP
	}
    
    public static void main(String[] args) {
	}

    public Result execute(Object detail) {
        Vector vResult = new Vector();
        try {
            ordmast = CFile.opens("ordmast@mstpolicy");
            ordmast.start(0);

            // detail must be a String array of at least nine entries, because getStatic reads
            // indexes 0 and 3 through 8.
            vResult = getStatic((String[])detail);
        }catch (Exception e) {
            e.printStackTrace();
            return new Result(e);
        }
        return new Result(vResult);
    }

     Vector getStatic(String[] detail) throws Exception {

        Object[] strList = null;
        Vector vResult = new Vector();

        // detail[4] is the number of periods, detail[5] the first year, and detail[3] the text
        // appended after each four-digit year.
        String modeDue = detail[3];
        String fYear = detail[4];
        String lYear = detail[5];
        String pYear = detail[6];
		String payDate = "";
		String policyType = detail[8];

		// Each later iteration advances from the previous period's date one step, a year for "O" and a
		// month otherwise, and then forces the month back to modeDue.
		for (int i = 0; i < M.ctoi(fYear); i++) {
			// For type "O", lYear "2559" with modeDue "10" gives 255910 first, then 256010, then
			// 256110.
			if (i == 0) payDate = lYear + modeDue;
			if (i > 0) {
				payDate = payDate + "01";
				if (policyType.compareTo("O") == 0) {
					payDate = DateInfo.nextYear(payDate, 1);
				} else {
					payDate = DateInfo.nextMonth(payDate, 1);
				}
				payDate = payDate.substring(0, 4) + modeDue;
			}

			// Only periods above detail[7] followed by "00" are queried. With detail[7] "2559" the
			// bound is 255900, so 255910 passes; any period at or below the bound adds nothing.
			if (M.ctoi(payDate) > M.ctoi(detail[7]+"00")) {
				strList = getDetailOrd(payDate, detail[0]);
			} else {
				strList = null;
			}
			if (strList != null) {
				for (int j = 0; j < strList.length; j++) {
					vResult.add(strList[j]);
				}
			}
		}
        return vResult;
    }

    /**
     * Queries SelectStatic2 with key, type "ORI", the full number range and branch "999". A row is
     * kept only when getPayDate derives a period equal to periods. Each kept String[] row is
     * followed in the list by its first element, so the returned array alternates row and string.
     * The method returns null when nothing matched.
     */
    Object[] getDetailOrd(String periods,String key) throws Exception {

        Object[] result = null;
        Vector vResult = new Vector();
        String box = "";

        orctrlym  = CFile.opens("orctrlym@receipt");
        
        int fixSelect = 5;   //segement key
        String[] param = new String[fixSelect];
        param[0] = key;
        param[1] = "ORI";
        param[2] = "00000"; 
        param[3] = "99999999";
        box = "999";
        param[4] = box;//branch

        SelectStatic2 rout  = new SelectStatic2();
        vResult = (Vector)rout.execute(param).getReturnObj();

        for(int i=0;i < vResult.size();i++) {
            String[] data = (String[])vResult.get(i);
            String qq = getPayDate(data[1])[1];
            
            if (qq.equals(periods))
            {
                // Inserting after the row and stepping i past the insert keeps the loop from
                // examining the inserted string.
                vResult.insertElementAt(data[0],i+1);
                i = i + 1;
            }else{
              vResult.removeElementAt(i);
              // Stepping back after a removal makes the next pass read the element that moved into
              // slot i.
              i = i- 1;
            }
        }

       
        if(vResult.size() > 0){
             result = vResult.toArray();
        }

        return result;
    }

    /**
     * Returns [payDate, period]. For a key above 21011200 that has an orauc row of type ORI or an
     * orctrlym row, the period comes from OrctrlymProcess for the current ordmast policy and this
     * month. Otherwise the period is the fixed "181819" and payDate stays null.
     */
    String[] getPayDate(String key) throws Exception {
        String[] result = new String[2]; // [0] -> payDate, [1] -> period
        orctrlym  = CFile.opens("orctrlym@receipt");
        if(M.ctoi(key) > 21011200){
           Mrecord orauc    = CFile.opens("orauc@receipt");
           // orauc lookups use the belongTo and type key pair, which matches the two values passed
           // to equal.
           orauc.keyField(new String[]{"belongTo","type"});

           OrctrlymProcess rep = new OrctrlymProcess();

           if(orauc.equal(key,"ORI")|| orctrlym.equal(key,"202060")) {
              result[1] = rep.checkDataBasedLastRenewAndTimes(ordmast.get("policyNo"),DateInfo.sysDate().substring(0,6));
              result[0] = "20010101";
           }else{
               result[1] = "181819";
           }
        }else if(M.ctoi(key) > 21101200 ) {
            OldOrctrlymProcess rep = new OldOrctrlymProcess();
            String payDate = rep.checkDataBasedLastOld(ordmast.get("policyNo"),key,DateInfo.sysDate().substring(0,6));
            result[1] = M.addnum(payDate.substring(0,6),"78");
            result[0] = key;
        }else{
            result[1] = "181819";
        }

        return result;
   }

   /**
    * Each call resets chkOr to false and sets yearCheck to key. They change only when
    * OldOrctrlymProcess reports "TRUE" and the renewal month from OrctrlymProcess is later than
    * the month it returns.
    */
   String compareMonth(String key) throws Exception {
       OldOrctrlymProcess rep1 = new OldOrctrlymProcess();
       OrctrlymProcess rep2 = new OrctrlymProcess();

       String[] result = rep1.compareMonth(key);
       yearCheck = key;

       chkOr = false;
       String payDate = rep2.checkDataBasedLastRenewAndTimes(ordmast.get("policyNo"),DateInfo.sysDate().substring(0,6));

       try{
            if(result[0].equals("TRUE")
                    && M.ctoi(payDate.substring(0,6)) > M.ctoi(result[1].substring(0,6))){
                yearCheck = result[1].substring(0,6);
                payDate = result[0].substring(0,6);
                chkOr = true;
           }
       }catch (ArrayIndexOutOfBoundsException e) {
       	if(M.ctoi(payDate.substring(0,6)) > M.ctoi(result[1].substring(0,6))){
       		payDate = result[0].substring(0,6);
       		chkOr = true;
       	}
        }

        return payDate;
    }

}
