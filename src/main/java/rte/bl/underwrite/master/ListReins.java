/*
 * Checks one day of transferred bank payments, for policies whose number starts with '8', against
 * their master and receipt records; it runs as an Mrte task or from main. For each such fnarpctrl
 * record the master rpNo must equal the payment's. A blank-reserve rekp row already holding that
 * receipt is reported. The matching receipt is then looked for in orctrl and, failing that, in the
 * yearly orctrl file. A failed check throws and ends the whole run.
 */
package rte.bl.underwrite.master;

import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.Mrte;

import utility.cfile.CFile;

public class ListReins extends Mrte {
	/**
	 * Only a String[] is accepted; result passes its first element as the start date and returns
	 * null.
	 */
	public boolean paramOK(Object objParam) {
		return objParam instanceof String[];
	}
	public Object result(Object objParam) throws Exception {
		String[] params = (String[]) objParam;
		updatePA(params[0]);
		return null;
	}
	public static void main(String[] args) {		
		try {
			ListReins rs = new ListReins();
			rs.updatePA(args[0]); 
		} catch (Exception e) {
			System.out.println("e = " + e.getMessage());
		}
	}
	public Result updatePA(String startDate) throws Exception {
	   Mrecord rekp = CFile.opens("rekpfile@cunderwrite");	
	   Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
	   Mrecord orctrl = CFile.opens("orctrl@receipt");
	   orctrl.start(1);;

	   Mrecord fnarpctrl = CFile.opens("fnarpctrl@fnapaybank");
	   fnarpctrl.start(3);
	   boolean pass = fnarpctrl.great(startDate);
	 
	   // Key 3 is positioned just above startDate, and reading stops at the first record with a
	   // different rpNoStatusDate.
	   while(pass && fnarpctrl.get("rpNoStatusDate").compareTo(startDate) == 0){
	   		if( (fnarpctrl.get("transferStatus").charAt(0) == 'Y') && ordmast.equal( fnarpctrl.get("policyNo")) && ordmast.get("policyNo").charAt(0) == '8'){
					   
					if(fnarpctrl.get("transferStatus").charAt(0) != 'Y') throw new Exception(M.stou("\u00ca\u00b6\u00d2\u00b9\u00d0 transferStatus \u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
					// A master whose rpNo differs from the payment's is printed with both sides'
					// rpNo, payPeriod and effectiveDate values, and the run stops there.
					if(ordmast.get("rpNo").compareTo(fnarpctrl.get("rpNo")) != 0){
						System.out.println("FN: not match rp " + ordmast.get("policyNo") + " " +
								ordmast.get("rpNo") + " " + ordmast.get("payPeriod") + " " + fnarpctrl.get("rpNo") + " " + fnarpctrl.get("payPeriod") +  ordmast.get("effectiveDate") + " " +
								fnarpctrl.get("effectiveDate"));
						throw new Exception(M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00e3\u00ba\u00e0\u00ca\u00c3\u00e7\u00a8\u00e4\u00c1\u00e8\u00ca\u00d1\u00c1\u00be\u00d1\u00b9\u00b8\u00ec\u00a1\u00d1\u00ba\u00e1\u00bf\u00e9\u00c1\u00a4\u00d8\u00c1"));
					}
					
					// This step only reports: a blank-reserve rekp row whose receipt already
					// equals the payment's rpNo is printed, and the scan continues either way.
					if(rekp.equal(fnarpctrl.get("policyNo") ) && rekp.get("reserve").trim().length() == 0){
						System.out.println("check rpNo  " + rekp.get("receipt") + " " + fnarpctrl.get("rpNo") + " " + fnarpctrl.get("policyNo")  );
						if(rekp.get("receipt").compareTo(fnarpctrl.get("rpNo")) == 0){
							System.out.println("Have Rein = " + rekp.get("policyNo") + " policyDate = " + rekp.get("policyDate"));
						}
					}
						Record recorrl = null;
						boolean found1;
						// The key policyNo+"9999" lands past the policy's receipts, and previous
						// steps back onto its last one; found1 stays false when no key lies above
						// it.
						if(orctrl.great(fnarpctrl.get("policyNo") + "9999") )
							found1 = orctrl.previous();
						else
							found1 = false;
System.out.println("pol 11677777- ");
						// Walks back through this policy's receipts and copies the first one with
						// status P, B or E and the payment's rpNo.
						while(found1 && orctrl.get("policyNo").compareTo( fnarpctrl.get("policyNo")) == 0){
							System.out.println("st - " + orctrl.get("currentStatus") );
							if( ("PBE".indexOf( orctrl.get("currentStatus").charAt(0))>=0)  && PlanType.isPAPlan(ordmast.get("planCode")) && orctrl.get("rpNo").compareTo(fnarpctrl.get("rpNo")) == 0){
								recorrl = orctrl.copy();
								break;
							}
							found1 = orctrl.previous();
						}
              System.out.println(recorrl == null);
						if(recorrl == null){	// fall back to the yearly receipt file
  							// The yearly file is named by the first four characters of
  							// rpNoStatusDate, e.g. orctrl2552 for 25520526.
  							String yyyy = fnarpctrl.get("rpNoStatusDate").substring(0,4);
  							Mrecord orctrl1 = Masic.opens("orctrl" + yyyy + "@receipt");
  							orctrl1.start(1);
  							if(orctrl1.great(fnarpctrl.get("policyNo") + "9999") )
  								found1 = orctrl1.previous();
  	System.out.println("polxxx1677777-  " + found1 + " " + orctrl1.get("policyNo") + " " + fnarpctrl.get("policyNo")) ;						
  								while(found1 && orctrl1.get("policyNo").compareTo( fnarpctrl.get("policyNo")) == 0){
  									System.out.println("st - " + orctrl1.get("currentStatus") );
  									if( ("PBE".indexOf( orctrl1.get("currentStatus").charAt(0))>=0)  && PlanType.isPAPlan(ordmast.get("planCode")) && orctrl1.get("rpNo").compareTo(fnarpctrl.get("rpNo")) == 0){
  										recorrl = orctrl1.copy();
  										break;
  									}
  									found1 = orctrl1.previous();
  								}
  								 // The yearly file is closed here, before the throw that follows
  								 // when neither file held the receipt.
  								 orctrl1.close();	
  								 if(recorrl == null)throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e3\u00b9\u00e1\u00bf\u00e9\u00c1 orctrl or orctrlyyyy"));
							}
						if(M.cmps(recorrl.get("rpNo"), ordmast.get("rpNo")) != 0){
							if(M.cmps(recorrl.get("payPeriod"), ordmast.get("payPeriod")) != 0)throw new Exception(M.stou("\u00a7\u00c7\u00b4\u00aa\u00d3\u00c3\u00d0\u00e4\u00c1\u00e8\u00e0\u00b7\u00e8\u00d2\u00a1\u00d1\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00cb\u00c5\u00d1\u00a1"));
							 //Insert rekp;
								rekp.set('0');
								rekp.set("policyNo", ordmast.get("policyNo"));
								rekp.set("branch", ordmast.get("branch"));
								rekp.set("effectiveDate",
								M.dec(M.addnum(ordmast.get("effectiveDate").substring(0,4), ordmast.get("payPeriod").substring(0,2) ) ) +
								ordmast.get("effectiveDate").substring(4));
								rekp.set("planCode", ordmast.get("planCode"));
								rekp.set("age",M.setlen( 
										M.dec(
										M.addnum(ordmast.get("insuredAge"),fnarpctrl.get("payPeriod").substring(0,2)) ), 2));
								System.out.println(" FN pol = " + rekp.get("policyNo") + " " + rekp.get("effectiveDate") + " " + rekp.get("age") );
								rekp.set("premium",fnarpctrl.get("premium"));
								rekp.set("flag","N");
								rekp.set("receipt" , fnarpctrl.get("rpNo"));
								rekp.set("reserve" , "3");
						}
	   		}
	   	 
	   	// The scan advances after every record, matched or not.
	   	pass = fnarpctrl.next();
	   }
	   	fnarpctrl.close();
	  rekp.close();
	  ordmast.close();
		  return null;
	}
}
