/*
 * Records a medicine dispensed at an employee checkup. It finds the matching clinic_checkup
 * record, works out the next detail seqNo, and saves the disease and checker on that record. It
 * then draws the requested quantity from clinic_medicine lots, and if any lot was used it inserts
 * a clinic_checkupdetail row with the total taken and the last lot's price. The three Mrecord
 * fields are reopened on every call. The Vector holds a String[] (company, employeeID, checkDate,
 * medicine, quantity, disease, checker, sequenceNo) and a detail string.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class RteUpdateMedStock extends Mrte {
	Mrecord checkup, medicine, checkupDetail;
	
	public boolean paramOK(Object parameter) {
		return parameter instanceof Vector;
	}

	public Object result(Object parameter) throws Exception {
		Vector para = (Vector)parameter;
		String[] checkupPara = (String[])para.elementAt(0);
		String detail = (String)para.elementAt(1);
		checkup = CFile.opens("clinic_checkup@cunderwrite");
		medicine = CFile.opens("clinic_medicine@cunderwrite");
		checkupDetail = CFile.opens("clinic_checkupdetail@cunderwrite");
		
		medicine.start(2);
		String checkupSequenceNo = "00";
		String chkType = "";

		System.out.println("========== RteUpdateMedStock ==========" );
		System.out.println("company="+checkupPara[0]+"   employeeID="+checkupPara[1]+"   checkDate="+checkupPara[2]+"   sequenceNo="+checkupPara[7]);

		boolean ok = checkup.equal(checkupPara[0]+checkupPara[1]);
		System.out.println("ok = "+ok);

		String sequenceNo=checkupPara[7];
		System.out.println("sequenceNo ="+ sequenceNo);
		// Walks this company's and employee's checkup records until one matches checkDate and
		// sequenceNo; ok is set to false after that record is handled, so only the first match is
		// used.
		while (ok && M.cmps(checkup.get("company"), checkupPara[0])==0 && M.cmps(checkup.get("employeeID"), checkupPara[1])==0) {
  		System.out.println("-- while --");
	    if (M.cmps(checkup.get("checkDate"), checkupPara[2])==0 && M.cmps(checkup.get("sequenceNo"), sequenceNo)==0) {
    		// The search key and checkCode share one layout: company in characters 0-2, employeeID
    		// padded to 10 in 2-12, checkDate in 12-20, checkType at 20 and the checkup sequenceNo
    		// at 21.
    		boolean dok = checkupDetail.great(
		    		checkupPara[0]+
		    		TextUtility.fillString(checkupPara[1], 10, false)+
		    		checkupPara[2]+
		    		checkup.get("checkType")
		    );
    		System.out.println("-------------------------------------------- dok "+ dok);
    		System.out.println(checkupDetail.get("checkCode").substring(0,2)+ "  "+ checkupPara[0]);
    		System.out.println(checkupDetail.get("checkCode").substring(2,12)+ "  "+ checkupPara[1]);
    		System.out.println(checkupDetail.get("checkCode").substring(12,20)+ "  "+ checkupPara[2]);
    		System.out.println(checkupDetail.get("checkCode").substring(20,21)+ "  "+ checkup.get("checkType"));
    		System.out.println(checkupDetail.get("checkCode").substring(21,22)+ "  "+ checkup.get("sequenceNo"));
    		while(dok && M.cmps(checkupDetail.get("checkCode").substring(0,2),checkupPara[0])==0
    		&& M.cmps(checkupDetail.get("checkCode").substring(2,12),TextUtility.fillString(checkupPara[1], 10, false))==0) {
    				// Rows for other dates, check types or sequence numbers are passed over, so
    				// checkupSequenceNo ends as the seqNo of the last matching row, or "00" if
    				// there is none.
    				if (M.cmps(checkupDetail.get("checkCode").substring(12,20), checkupPara[2])==0 &&
		        		M.cmps(checkupDetail.get("checkCode").substring(20,21),checkup.get("checkType"))==0 &&
		        		M.cmps(checkupDetail.get("checkCode").substring(21,22),checkup.get("sequenceNo"))==0) {
			        System.out.println("=seqNo="+checkupSequenceNo);
			        checkupSequenceNo = checkupDetail.get("seqNo");
	        	}
        		dok = checkupDetail.next();
	    	}
	    	checkupSequenceNo = M.inc(checkupSequenceNo);
	    	chkType=checkup.get("checkType");
    		checkup.set("disease", checkupPara[5]);
    		checkup.set("checker", checkupPara[6]);
   			checkup.update();
   			ok = false;
	    }
	    if (ok) ok = checkup.next();
		}
		System.out.println("seqNo="+checkupSequenceNo+ "   checkType="+chkType);
		
		// checkupSequenceNo is still "00" when no checkup matched, and it is tested here before
		// any stock lot is touched.
		if (M.itis(checkupSequenceNo, '0'))
		  throw new Exception( M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8  !!!"));
		String	num=checkupPara[4];
	  String	mi="0.00";
	  String price = "0.00";
		System.out.println("medicine = "+checkupPara[3]);
	  boolean	ok2 = false;
	  boolean dok2 = medicine.great(checkupPara[3]);
		System.out.println("<><><><> num <><><><> "+num);
	  while (dok2 && M.cmps(medicine.get("medicine"), checkupPara[3]) == 0 && M.cmps(num, "0") > 0) {
      // Lots with reserve '1', an inDate that fails this check, or a zero remainder are skipped.
      if (medicine.get("reserve").charAt(0)!='1' && !M.itis(medicine.get("inDate"),'0') && M.cmps(medicine.get("remainder"), "0") != 0) {
      	System.out.println("stock.get(remainder)="+medicine.get("remainder")+"    inDate="+medicine.get("inDate"));
      	System.out.println("remainder = "+medicine.get("remainder"));
		    // A lot that covers what is left is reduced and num becomes "0.00", which ends the
		    // loop. A smaller lot is emptied: its remainder is added to mi and taken from num, and
		    // it is marked reserve "1" so later calls skip it.
		    if (M.cmps(medicine.get("remainder"), num) >= 0) {
			    System.out.println("-- if --");
		    	medicine.set("remainder", M.subnum(medicine.get("remainder"), num));
					mi = M.addnum(mi, num);
					num="0.00";
					System.out.println("num="+num);
		    }
		    else {      
			    System.out.println("-- else --");
		      num=M.subnum(num, medicine.get("remainder"));
 		        mi=M.addnum(mi, medicine.get("remainder"));
 		        medicine.set("remainder", "00000.00");
 		        medicine.set("reserve", "1");
					}
					price = medicine.get("price");
		      ok2=true;    
		      System.out.println("num >>>>>> "+num);
		    medicine.update();
        dok2 = medicine.next();
      }
      else
        dok2 = medicine.next();
    }
    // When no lot was drawn on, nothing is inserted, though the checkup record was already updated
    // above.
    if (ok2) {
    	checkupDetail.set("checkCode",
    			checkupPara[0]+
    			TextUtility.fillString(checkupPara[1], 10, false)+
      		checkupPara[2]+
      		chkType+
      		sequenceNo
      );
    	checkupDetail.set("seqNo", checkupSequenceNo);
			checkupDetail.set("medical", checkupPara[3]);
			checkupDetail.set("amount", mi);
			checkupDetail.set("price", price);
			checkupDetail.set("detail", detail);
			checkupDetail.set("reserve", "N");
		
			if (!checkupDetail.insert())
				throw new Exception("Cannot insert clinic_checkupdetail seqNo="+checkupSequenceNo);
    }
  	System.out.println("num = "+num );
		return new Boolean(true);
	}
}
