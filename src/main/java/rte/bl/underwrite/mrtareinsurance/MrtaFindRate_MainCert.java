/*
 * Runs as a Task that dispatches on a numeric service code held in obj[0]. Only code 1 does work:
 * it reads the em and tpd fields of the cert row keyed by policyNo+certNo and wraps them in a
 * Result with status 0. Codes 2 to 4 and any unknown code return null. An exception, including a
 * non-numeric service code, becomes a Result carrying the message and status -1.
 */
package rte.bl.underwrite.mrtareinsurance;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class MrtaFindRate_MainCert implements Task{

	static final long serialVersionUID = 25550720001L;

	public MrtaFindRate_MainCert(){
	}
	public Result execute(Object o){
		System.out.println("---------------  MrtaFindRate_MainCert ----------------");
		Result result = null;
		try{
			Object[] obj = (Object[])o;
			// Integer.parseInt throws NumberFormatException for a non-numeric code, and the catch
			// turns that into the -1 Result.
			switch(Integer.parseInt((String)obj[0])){ //*obj[0] is the service code
				case 1: result = searchProcess((String)obj[1],(String)obj[2]); break;
				case 2: result = insertProcess(); break;
				case 3: result = updateProcess(); break;
				case 4: result = deleteProcess(); break;
			}
		}catch(Exception e){
			 result = new Result("MrtaFindRate_MainCert error"+e.getMessage(),-1);
			  
		}
		return result;
	}
	
	public Result searchProcess(String policyNo,String certNo ){
		System.out.println("-------------------- searchProcess (MrtaFindRate_MainCert.java) ----------------------");
		Result result = null;
		try{
			
			Mrecord cert = CFile.opens("cert@mortgage");
			// Both defaults are overwritten whenever a row matches. When no row matches, result
			// stays null, so the caller receives null rather than a Result holding these values.
			String[] rate = {"000","00.00"};
			if(cert.equal(policyNo+certNo)){// policyNo + certNo
				System.out.println("============================================== EQUALS ======================================");
				rate[0] = cert.get("em");
				rate[1] = cert.get("tpd");				
				result = new Result(rate,0);
			}
		}catch(Exception e){
			 result = new Result(" error searchProcess(MrtaFindRate_MainCert):"+e.getMessage(),-1);
		}
		return result;
	}
	//-------------------------------------------------------------------------------------------
	public Result insertProcess(){
		// Only prints a marker and returns null; updateProcess and deleteProcess do the same.
		System.out.println("-------------------- insertProcess () -------------------");
		Result result = null;
		return result;
	}
	//-------------------------------------------------------------------------------------------
	public Result  updateProcess(){
		System.out.println("-------------------- updateProcess () -------------------");
		Result result = null;
		return result;
	}
	//-------------------------------------------------------------------------------------------
	public Result deleteProcess(){
		System.out.println("--------------------- deleteProcess () ------------------");
		Result result = null;
		return result;
	}
}
