/*
 * Queues one premium receipt for printing, for a given policy number and pay period. result()
 * loads the policy master from the individual or the ordinary source. It then scans that period's
 * receipt-control rows for a status starting with 'P' or 'E', and throws if there is none. Next it
 * makes sure a temprppayment record exists, and adds a print-queue row unless one with the same
 * key is already there. The fields set in result() (served, rptRec, the data helpers, insName) are
 * shared with the private helpers, so those helpers depend on result() having run first.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;
import insure.PlanSpec;
import insure.TLPlan;

import layout.bean.dmapp.TemprppaymentBean;
import layout.bean.dmapp.TemprppaymentRecord;
import layout.bean.mstperson.NameBean;
import layout.bean.mstperson.NameRecord;
import layout.bean.receipt.IrctrlBean;
import layout.bean.receipt.IrctrlRecord;
import layout.bean.receipt.OrctrlBean;
import layout.bean.receipt.OrctrlRecord;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.BillingCollectionData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.DmappCenter;
import rte.bl.underwrite.datarequest.PolicyData;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.XTempList;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class BlPrintReceiptByPolicy extends MrteUsr
{	
	
	/**
	 * Print-queue file. result() positions it with equal(key), and insertRpServed fills and
	 * inserts its current record.
	 */
	Mrecord served;	
	Mrecord rpt;
	/**
	 * Payment record, either found or newly built in result(). insertRpServed reads its sysDate,
	 * so it must be set before a queue row is built.
	 */
	Record rptRec;
	PolicyData polData;
	BillingCollectionData billData;
	DmappCenter dmappCenter;
	CunderwriteCenter unwCenter;
	
	String policyNo;
	String payPeriod;
	String payBy;
	String insName;
	
	/**
	 * result() casts the parameter to String[] and reads element 0 as the policy number and
	 * element 1 as the pay period.
	 */
	public boolean paramOK(Object param) {
        return CheckParam.checkStringArray(param, 2);
    }
	
	 public Object result(Object o) throws Exception {
	 	
	 	String[] params = (String[]) o;
	 	
	 	// These locals, not the fields of the same name, are what the rest of result() uses.
	 	String policyNo = (String)params[0];
		String payPeriod = (String)params[1];		
		
	 	//--- open print queue and payment files
	 	served = CFile.opens("rpprintqueue@bra801app");	 		 	
	 	rpt = CFile.opens("temprppayment@dmapp");	 	
	 	
	 	polData = new PolicyData();
	 	billData = new BillingCollectionData();
	 	dmappCenter = new DmappCenter();
	 	unwCenter = new CunderwriteCenter();
	 			 		
	 	// Becomes "I" for individual-plan policies. The value is the second character of the queue
	 	// key and is stored as typeOfPolicy.
	 	String polType = "O";		
  		Record master = null;		
		Record receiptRec = null;
		XTempList xreceipt = null;        
		 	
		System.out.println("find PolicyNo=======>>" + policyNo + ":" + payPeriod );
		
		// receiptRec is an empty record in the layout that matches the chosen receipt source.
		// Later, xreceipt.getRecord copies the matched row into it.
		if (DMUtility.isDMIndPlanByPolicy(policyNo)) {
			// Individual	
				master = (Record)polData.getIndmastRecordByPolicyNo(user, policyNo);        	
	      		if (master == null)
	                throw new Exception(M.stou("ไม่พบกรมธรรม์ที่ระบุในข้อมูลหลักกรมธรรม์"));
	            polType = "I";
	            xreceipt = billData.selectIrctrlByPayPeriod(policyNo, payPeriod);	         		 		           
	            receiptRec = IrctrlRecord.getRecord(IrctrlBean.newInstance());
		} else {
			//--- check master
	        master = (Record)polData.getOrdmastRecordByPolicyNo(user, policyNo);            
	        if (master == null)            
	            throw new Exception(M.stou("ไม่พบกรมธรรม์ที่ระบุในข้อมูลหลักกรมธรรม์"));	        
	        // receipt data
	        xreceipt =  billData.selectOrctrlByPayPeriod(policyNo, payPeriod);	
	        receiptRec = OrctrlRecord.getRecord(OrctrlBean.newInstance());						
		}	
		
		boolean found = false;
 		// The loop breaks on the first row whose status starts with 'P' or 'E', which leaves the
 		// cursor on that row. Every later xreceipt.get in result() reads from it. An empty list
 		// makes first() return false, so found stays false and the exception is thrown.
 		for (boolean hasRow = xreceipt.first(); hasRow; hasRow = xreceipt.next()) {
 		    if (xreceipt.get("currentStatus").charAt(0)=='P'
 		    || xreceipt.get("currentStatus").charAt(0)=='E' ) {
 				found = true;
 				break;
 			}
 		}	
 		if (found == false) {
 			throw new Exception(M.stou("ไม่พบข้อมูลการชำระเบี้ยของกรมธรรม์+งวดที่ระบุ\n")
 				 + M.stou("โปรดตรวจสอบข้อมูลการชำระเบี้ยก่อนพิมพ์ใบเสร็จ") );
 			 
 		}				 		
	 				
		
		// payBy uses the matched row's policy, period and pay date. It is written into a new
		// payment record and returned.
		payBy = getPayBy(xreceipt.get("policyNo"), xreceipt.get("payPeriod"), xreceipt.get("payDate") );
		
		rptRec = dmappCenter.getTemprppaymentRecordByPolicyNo(user, policyNo, payPeriod);
				
		// An existing payment record is reused as it is. Only when none exists is a record built
		// from the matched receipt row.
		if (rptRec == null) {
			
			// ---- insert rpp       
	        rptRec = TemprppaymentRecord.getRecord(TemprppaymentBean.newInstance());
			rptRec.set("policyNo", policyNo);
			rptRec.set("payPeriod", payPeriod);	
			rptRec.set("rpNo", xreceipt.get("rpNo"));
			rptRec.set("effectiveDate", xreceipt.get("effectiveDate"));			
			String dueDate = null;
			if (DMUtility.isDMIndPlanByPolicy(policyNo)) {
				// For individual plans, payPeriod plus "01" is passed to DateInfo.nextMonth with
				// 1, and the first six characters are kept. Ordinary plans use Insure.dueDate with
				// the row's mode.
				dueDate = DateInfo.nextMonth(payPeriod+"01",1).substring(0,6);
			} else {
				dueDate = Insure.dueDate(xreceipt.get("mode"), xreceipt.get("effectiveDate"), xreceipt.get("payPeriod"));
			}		
			rptRec.set("dueDate", dueDate);
			
			rptRec.set("mode", xreceipt.get("mode"));
			rptRec.set("premium", xreceipt.get("premium"));
			rptRec.set("payDate", xreceipt.get("payDate"));
			rptRec.set("addrType", getAddressType(xreceipt.get("policyNo")));
			rptRec.set("payBy", payBy);			
			rptRec.set("sysDate", DateInfo.sysDate());
			rptRec.set("reserve", "");
			 
			// A failed insert is only logged. result() goes on with the in-memory rptRec, which
			// insertRpServed still reads.
			try {
				TemprppaymentBean bean = TemprppaymentRecord.getTemprppaymentBean(rptRec);
    			dmappCenter.insertTemprppayment(user, bean);
			} catch (Exception e) {
				System.out.println("BranchMsg.InsertFail temprppayment");
			}
					
		}			
		
		// ---- if not served, insert in rpp
        // apply print receipt
 		String key = "0" + polType + xreceipt.get("policyNo") + xreceipt.get("payPeriod") + xreceipt.get("rpNo");
 		
 		// The key is "0", then polType, policy number, pay period and receipt number. A queue row
 		// is inserted only when equal finds no match, so repeated calls for the same receipt add
 		// no second row.
 		if (served.equal(key) == false) {
 			System.out.println("----insert PrintReceipt:" +rptRec.get("policyNo") + " " 
 								+ rptRec.get("payPeriod") + " "
 								+ rptRec.get("rpNo") );
 			insertRpServed(polType, master, xreceipt.getRecord(receiptRec));
 		}	 	 
	 	    
	 	// insName is set only when a queue row is inserted in this call. Otherwise it keeps its
	 	// earlier value, which is null on a fresh instance.
	 	return  new String[] { policyNo, payPeriod
                                , insName 
                                , xreceipt.get("rpNo")   
                                , xreceipt.get("premium")
                                , xreceipt.get("payDate")
                                , payBy} ;	 	
	 	
	 }
	
	 /**
	  * Returns "0" when the master's contact address has a tumbon that AddressFnc treats as
	  * Bangkok or boundary, and "1" otherwise. "1" is also returned when the master or the address
	  * is missing.
	  */
	 public String getAddressType(String policyNo) throws Exception  {
	 	String addrType = "1";
	 	Record msRec = null;	 	
	 	if (DMUtility.isDMIndPlanByPolicy(policyNo)) {
			msRec = polData.getIndmastRecordByPolicyNo(user, policyNo);            			
	    } else {			
			//--- check master
	        msRec = polData.getOrdmastRecordByPolicyNo(user, policyNo); 
	    }        
	    
		Record adrRec = msRec == null ? null : (Record)polData.getAddressRecordByAddressID(user, msRec.get("contactAddressID")); 
 		
 		System.out.println("--------- y");
 		System.out.println("---555"+(msRec != null) );
 		System.out.println("---555"+(adrRec != null) );
 		if (adrRec != null) {
 			System.out.println("---555"+(AddressFnc.itisBangkok(adrRec.get("tumbon"))) );
 			System.out.println("---555"+(AddressFnc.itisBoundary(adrRec.get("tumbon"))) );
 		}
 		
 		if (msRec != null && adrRec != null ) {
 			if (AddressFnc.itisBangkok(adrRec.get("tumbon") )	
 			|| AddressFnc.itisBoundary(adrRec.get("tumbon") ) )
            		addrType = "0";		                	
        	System.out.println("--------- y");			
        } 
        System.out.println("--------- y" + addrType);	 
        return addrType;
	 }
	
	 /**
	  * The sources are checked in a fixed order: recurring, recurring ind, bill payment, then
	  * direct debit. The first record whose status starts with 'P' wins, giving codes 1, 1, 3 and 4.
	  * If none matches, the code is "2".
	  */
	 String getPayBy(String policyNo, String payPeriod, String payDate) throws Exception {
	 	//--- RecuringHeader
	 	Record rec  = unwCenter.getDmrecuringRecordByPolciyNo(user, policyNo, payPeriod);
		if (rec != null && rec.get("status").charAt(0) == 'P')
			return "1";
		//--- RecuringHeaderInd
        rec  = unwCenter.getDmrecuringindRecordByPolciyNo(user, policyNo, payPeriod);
        if (rec != null && rec.get("status").charAt(0) == 'P')
			return "1";
		//--- BillPayment
		rec  = unwCenter.getDmbillpaymentRecordByPolicyNo(user, policyNo, payPeriod, payDate );            
        // Of the four lookups, only the bill-payment one also takes payDate.
        if (rec != null && rec.get("status").charAt(0) == 'P')
			return "3";
			
		//--- Direct Debit
        rec  = unwCenter.getDmdirectdebitRecordByPayPeriod(user, policyNo, payPeriod);
        if (rec != null && rec.get("status").charAt(0) == 'P')
			return "4";
		return "2";
	 }
	
	 /**
	  * Builds one print-queue row from the policy master mst and the matched receipt row msrp,
	  * then inserts it. It also sets insName, which result() returns.
	  */
	 private void insertRpServed(String polType, Record mst, Record msrp) throws Exception {        
		
		System.out.println("aaaaaaaa:" + mst.get("planCode") );
		// tlplan is used only to build the payment-term text from the insured's age.
		TLPlan tlplan = PlanSpec.getPlan(mst.get("planCode"));
		// served.set('0') fills the record before its fields are assigned. The sysDate value comes
		// from rptRec, the payment record found or inserted in result().
		served.set('0');
        served.set("sysDate", rptRec.get("sysDate") );
        served.set("userName", "");
        served.set("branch", mst.get("branch"));
        served.set("rpFlag", "0");
        served.set("typeOfPolicy", polType);
        served.set("policyNo", mst.get("policyNo")); 
        served.set("effectiveDate", msrp.get("effectiveDate"));   
        served.set("payPeriod", msrp.get("payPeriod"));        
       
        System.out.println("bbbbbbbb"  );
        String mode = "0";
        // Ordinary policies derive both due dates from the master's mode and effective date, and
        // keep that mode for printing. Individual policies use the pay period plus "01" as dueDate
        // and leave mode as "0", which prints as "1".
        if (polType.charAt(0) == 'O') {        	
        	served.set("paPlan", mst.get("planPA"));
        	served.set("dueDate", Insure.dueDate(mst.get("mode"), mst.get("effectiveDate"), msrp.get("payPeriod")) );	            
            served.set("nextDueDate", Insure.nextDueDate(mst.get("mode"), mst.get("effectiveDate"), msrp.get("payPeriod") ));
        	mode = mst.get("mode");
        } else {   
        	served.set("dueDate", msrp.get("payPeriod")+"01" );        	
            served.set("nextDueDate", DateInfo.nextMonth(served.get("dueDate")));            
        }   
        
        System.out.println("cccccccc"  );
        served.set("premium", msrp.get("premium"));
        served.set("extraPrem", "00000000");
                
        served.set("rpNo", msrp.get("rpNo" ));
        served.set("sum", mst.get("sum"));
        served.set("expandSpVipRp", "");
        served.set("healthMsg", "");
        served.set("hpmChange", "");
        
        served.set("unitCode", "801[000-0000-0]00000");
        served.set("planCode", mst.get("planCode"));
        // The result is endowment years, "/", pay years, a space and a unit word.
        served.set("payment", tlplan.endowmentYear(mst.get("insuredAge")) + "/" + tlplan.payYear(mst.get("insuredAge")) 
        		+ " " + M.stou("ปี") );
        served.set("mode", getModeToPrint(mode));
        served.set("medical", mst.get("medical"));   
        served.set("class", mst.get("class"));            
        served.set("hiv_lapse_flag", "");  
        
        insName = getName(mst.get("nameID"));
        served.set("name", insName);
        
        System.out.println("dddddddd"  );
                       
        String[] tstr = getAddress(mst.get("contactAddressID"));
        served.set("address1", tstr[0]);
        served.set("address2", tstr[1]);                
        // The phone is trimmed and cut to at most 20 characters. When there is no address,
        // getAddress gives a single space, which trims to an empty string.
        if (tstr[2].trim().length() < 20) {
        	served.set("phone", tstr[2].trim());
        } else {
        	served.set("phone", tstr[2].trim().substring(0, 20) );
        }    
               
        served.set("payer", "" );
        // check hist rpp
        if ((msrp.get("printedDate").compareTo(msrp.get("payDate")) != 0) 
					 &&  (msrp.get("printedDate").compareTo("00000000") != 0) ) {
			served.set("payer", msrp.get("printedDate" ) );
			served.set("timeToPrint", "01" ) ;  		 
		}
		    
		System.out.println("----before insert:" +served.get("policyNo") + " " 
        					+ served.get("payPeriod") + " "
        					+ served.get("rpNo") );    
		// insert into print queue
        served.insert();
        
    }
	
	private String[] getAddress(String addressID)
    	throws Exception
    {
    	// Each slot defaults to a single space, so callers can always index all three and trim
    	// them.
    	String addr[] = {" ", " ", " "};
        
        Record adrRec = polData.getAddressRecordByAddressID(user, addressID); 
                
        if(adrRec != null)
        {
            String taddr[] = AddressFnc.format2LineAddress(false, adrRec.get("address"), adrRec.get("tumbon"), adrRec.get("zipCode"));
            addr[0] = taddr[0];
            addr[1] = taddr[1];                                    
            boolean found = false;
            // A phone record of type "M" is tried first. Type "H" is tried only if that lookup
            // finds nothing. With neither, slot 2 stays a space.
            Record telRec = polData.getTelephoneRecord(user, addressID, "M", "1"); 
                                           
            if(telRec != null)
            {
                addr[2] = telRec.get("phoneNo");
                found = true;
            }
            if(!found)
            {
                telRec = polData.getTelephoneRecord(user, addressID, "H", "1"); 
                                   
                if(telRec != null)
                    addr[2] = telRec.get("phoneNo");
            }
        }
        return addr;
    } 	
	
	/**
	 * Gives the prename abbreviation joined directly to the first name, then a space and the last
	 * name. It returns "" when no name bean is found.
	 */
	private String getName(String nameID)
    	throws Exception
    {        
        NameBean bean = polData.getNameByNameID(user, nameID); 
         
        Record nameRec = bean ==null? null: NameRecord.getRecord(bean);
        	                
        if(nameRec != null)
            return (new StringBuilder(String.valueOf(Prename.getAbb(nameRec.get("preName"))))).append(nameRec.get("firstName")).append(" ").append(nameRec.get("lastName")).toString();
        else
            return "";            
    }
    
    /**
     * Only the first character of mode is used. For example, mode "2" gives "6", and '1' gives
     * "12". Any character other than '0', '1', '2' or '4' falls through to "1", the same as '0'.
     */
    private String getModeToPrint(String mode)
    {
        switch(mode.charAt(0))
        {
        case 48: // '0'
            return "1";

        case 49: // '1'
            return "12";

        case 50: // '2'
            return "6";

        case 52: // '4'
            return "3";
        }
        return "1";
    }

} // end of class
