/*
 * Checks a batch of refuse-store rows and, if the batch passes, marks lost documents. result takes
 * a Vector of five-string rows and looks each one up through CumisCenter by type and runningID. A
 * first pass decides whether the batch is acceptable. Only then does a second pass set matching
 * stored records to status L. The Boolean returned is the first pass's verdict, not whether any
 * update succeeded.
 */
package rte.bl.underwrite.refuse;

import java.util.Vector;

import layout.bean.cumis.RefusestoreBean;
import layout.bean.cumis.RefusestoreRecord;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CumisCenter;

public class CheckStatusReceive extends MrteUsr{
static final long serialVersionUID=25550720001L;
	
	public boolean paramOK(Object param){
		return CheckParam.checkObjectArray(param,1);
	}

	Vector vc=new Vector();
	
	public Object result(Object param)throws Exception{
		System.out.println("========== RTE InsertRefuse ==========");
		
	// Each element is a String[] of type, refuseID, runningID, status and documentLost. refuseID
	// is only logged. An empty status string makes charAt(0) throw.
	vc=(Vector)((Object[])(Object[])param)[0];
	CumisCenter cumis = new CumisCenter();
	RefusestoreBean refus =null;
	String type="";
	String refuseID="";
	String runningID="";
	String status="";
	String documentLost="";
	boolean chkTrue=false;
	boolean ok=false;
	
	System.out.println("vc size : "+vc.size());
	for(int i=0;i<vc.size();i++){
		String []str=(String [])(String [])vc.elementAt(i);
		 type=str[0];
		 refuseID=str[1];
		 runningID=str[2];
		 status=str[3];
		 documentLost=str[4];
		 
		System.out.println("type  >>>>> "+type);
		System.out.println("refuseID >>>>> "+refuseID);
		System.out.println("runningID >>>>> "+runningID);
		System.out.println("status >>>>> "+status);
		System.out.println("status >>>>> "+status.charAt(0));
		System.out.println("docLoss >>>>> "+documentLost);
		
		refus = cumis.getRefusestoreByTypeRunningID(user,type,runningID);
		// Rows with no stored record leave chkTrue as it was, so a batch in which no row is found
		// returns false. Example: input statuses N and then Y with documentLost 1 give true. A Y
		// row with documentLost 0 sets false and ends the loop at once.
		if(refus!=null){
			if(status.charAt(0)=='N'){
				System.out.println("===================");
				chkTrue=true;
			}else if(status.charAt(0)=='Y'&&documentLost.charAt(0)=='1'){
				System.out.println("++++++++++++++++++++");
				chkTrue=true;
			}else {
				System.out.println("--------------------");
				chkTrue=false;
				break;
			}
		}
	}
	if(chkTrue){
		System.out.println("11111111111111111111111111111");
		for(int i=0;i<vc.size();i++){
			String []str=(String [])(String [])vc.elementAt(i);
				 type=str[0];
				 refuseID=str[1];
				 runningID=str[2];
				 status=str[3];
				 documentLost=str[4];
			System.out.println("type  <<<<<<  "+type);
			System.out.println("refuseID <<<<<<  "+refuseID);
			System.out.println("runningID <<<<<  "+runningID);
			System.out.println("status <<<<<<  "+status);
			System.out.println("docLoss <<<<<  "+documentLost);
			
			refus = cumis.getRefusestoreByTypeRunningID(user,type,runningID);
			if(refus!=null){
				// This pass tests the stored status, not the input one. A stored Y with
				// documentLost 1 is copied, set to L, and passed to updateRefusestore together
				// with the original record. A failed update is caught and only changes ok, which
				// is logged but not returned.
				if((refus.getStatus().charAt(0)=='Y')&&(documentLost.charAt(0)=='1')){
					System.out.println("22222222222222222222222222222222222");
					RefusestoreBean refusBean = RefusestoreRecord.getRefusestoreBean(RefusestoreRecord.getRecord(refus));
					refusBean.setStatus("L");
					try{
						cumis.updateRefusestore(user,refus,refusBean);
						ok=true;
					}catch(Exception e){ok=false;}
				}
			}
		}
	}
	
	System.out.println("ok : "+ok);
	System.out.println("Boolean : "+chkTrue);
	
	return new Boolean (chkTrue); 	
	}
}
