/*
 * Builds a monthly report of policies replaced by new applications and returns it as a Vector of
 * raw record bytes. execute takes a yyyymm string, creates the transaction client, and has
 * prepareData fill a keyed TempFile. prepareData does this by walking replacerider rows for that
 * month, matching each to its new application and to its replacedetail rider rows. It then
 * enriches each output row with old-policy, branch, sales-unit and division data. findDiv and
 * getRecord are static helpers; findDiv relies on the static user that execute assigns, so execute
 * must run first.
 */
package rte.bl.underwrite.report;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ReplacedetailBean;
import layout.bean.cunderwrite.ReplacedetailRecord;
import layout.bean.cunderwrite.ReplaceriderBean;
import layout.bean.cunderwrite.ReplaceriderRecord;
import layout.bean.sales.StructBean;
import layout.bean.sales.StructRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.SalesStructureData;
import rte.bl.underwrite.datarequest.internal.SelectReplacedetailCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectReplaceriderCunderwrite;

import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.prename.Prename;
import utility.sales.FindWhichSales;
import utility.sales.SM;
import utility.underwrite.NewTransactionClient;
import utility.underwrite.UNW;

public class RteReplaceRiderReport implements TaskUsr {
    
     
    NewTransactionClient trClient;
    String yyyymm;
    TempFile tmpFile;
    
    /**
     * Static and overwritten by every execute call, so all instances share the last caller's
     * UserInfo, and findDiv reads it.
     */
    static UserInfo user = UserInfo.getInstance();       
	CunderwriteCenter cunderwrite = new CunderwriteCenter();
	CbranchCenter cbranch = new CbranchCenter();
		
		
	SelectReplaceriderCunderwrite selReprider = new SelectReplaceriderCunderwrite();
	SelectReplacedetailCunderwrite selRepdetail = new SelectReplacedetailCunderwrite();
		
    /**
     * The Result code is 1 with one byte array per temp record when any row was written, 0 with an
     * empty Vector when none was, and -1 with the message when the replacerider file is absent or
     * prepareData throws.
     */
    public Result execute (UserInfo u, Object obj) {
		
		System.out.println("------------------- RteReplaceRiderReport");
        user = u; 
        yyyymm = (String)obj;
        
        try {  
           
            if (!DBFactory.isExist("replacerider", "cunderwrite")) { 
				throw new Exception (M.stou ("File not found !!")); 
			}               
			
            trClient = new NewTransactionClient();
            System.out.println("before prepare data");
            
        	prepareData();
            
        	
        } catch (Exception e) { 
        	System.out.println("error --- "+e.getMessage());
			return new Result (e.getMessage (), -1);
		} 

		
		System.out.println("tmpFile = "+tmpFile.fileSize());

        if (tmpFile.fileSize() > 0) {
            Vector v = new Vector ();
            boolean first = tmpFile.first ();
            while (first) { 
            	System.out.println("foune");
                // Each record is copied before its bytes are taken, so the Vector holds snapshots
                // that later moves of the TempFile cursor do not touch.
                v.add (tmpFile.tempRecord().copy().getBytes ());
                first = tmpFile.next ();
            }

            return new Result (v, 1);
            
        }else{  
            
        	return new Result (new Vector(), 0);
        }
         
    }

    void prepareData()throws Exception{
    	
        // fields and lengths are parallel arrays matched by position; both hold 23 entries, for
        // example oldName is 80 characters and newPremium 9, so adding a column means adding to
        // both at the same index.
        String[] fields = {"departCode", "branchCode", "oldPolicyNo", "branchName", "oldName", "oldPlan", "yymm",
                "recordDate", "newName", "newPremium", "newPlan", "divisionCode", "divisionName", "unitCode",
                "unitName", "newUnit", "newUnitName", "riderDetail", "oldApp", "newApp", "oldTempRpNo", "newTempRpNo",
                "newPolicyNo"};
        int[] lengths = {3, 3, 8, 30, 80, 4, 4, 8, 80, 9, 4, 8, 80, 8, 80, 8, 80, 30, 9, 9, 12, 12, 8};
	    tmpFile = new TempFile( fields, lengths ); 
        tmpFile.setNoOfKey(1);
        // One key made of departCode, branchCode and oldPolicyNo orders the rows that execute
        // later reads back with first and next.
        tmpFile.setKey(0, new String[] {"departCode", "branchCode", "oldPolicyNo"});
        
        System.out.println("before reprider "+yyyymm);
        
        // Day bounds "01" and "31" are appended to yyyymm, so the select covers the whole month as
        // plain string bounds whatever the month's real length.
        XTempList tempList1 = selReprider.selectBetweenReplaceDate(yyyymm+"01", yyyymm+"31");
        ReplaceriderBean rep1 = null;
        
        boolean riderOK = tempList1.first();
        System.out.println("riderOK="+riderOK+tempList1.get("replaceDate").substring(0, 6));
        
        while(riderOK ){ 
        	
        	

			// The first rider row whose replaceDate month differs from yyyymm ends the whole scan,
			// so rows after it are never visited.
			if(M.cmps(tempList1.get("replaceDate").substring(0, 6),yyyymm)!=0){break;}
			rep1 = ReplaceriderRecord.getReplaceriderBean(getRecord(ReplaceriderRecord.getRecord(ReplaceriderBean.newInstance()),tempList1)); 
			
			System.out.println("yymm="+rep1.getYymm()+" "+rep1.getApplicationNo());
			// ในกรณีที่เป็นการเปลี่ยนตัว
			ApplnYYMMBean app1 = cunderwrite.getApplnYYMMByApplicationNo(user,rep1.getYymm(),rep1.getApplicationNo());

			// A rider row with no matching application for its yymm and application number is
			// skipped entirely and produces no output rows.
			boolean Equal = app1 != null;
			System.out.println("Equal = "+Equal);

			if(!Equal){ 
				riderOK = tempList1.next();
				continue; 
			}
			
			String tempUCode, tempUName, tempDCode, tempDName;
			tempUCode = tempUName = tempDCode = tempDName = "";

			// Each replacedetail row for the same policy becomes one report row, carrying the same
			// old and new data but its own rider type and premium.
			XTempList tempList2 = selRepdetail.selectByPolicyNo(rep1.getPolicyNo());

			ReplacedetailBean rep2 = null;
			
			boolean detailOK = tempList2.first();
			
			// The loop ends at the first detail row whose policyNo differs from the current rider
			// row's policyNo.
			while(detailOK && Equal && M.cmps(tempList2.get("policyNo"), tempList1.get("policyNo"))==0){
				
				rep2 = ReplacedetailRecord.getReplacedetailBean(getRecord(ReplacedetailRecord.getRecord(ReplacedetailBean.newInstance()),tempList2)); 
				System.out.println("");
			    tmpFile.newRecord();
				// initRecord fills the new record with spaces, so fields never set below, such as
				// the unit columns when no application is found, stay blank.
				tmpFile.initRecord ((char)' ');
            	try {
	            	
            		if(this.trClient == null){System.out.println("trCleint is null");}
				    System.out.println("Before searchOrdByPolicy");
					
					 
					// The returned Vector is used positionally: element 0 is the yymm string and
					// element 1 the Record of the old policy.
					Vector table = trClient.searchOrdByPolicy("reportRider", rep1.getPolicyNo());
					
					System.out.println("After searchOrdByPolicy************************");
	            	Record appin = (Record)table.elementAt(1); 
	            	System.out.println("oldName = "+appin.get("firstName")+" "+appin.get("lastName"));
	            	
					appin.get("applicationNo"); 
					
		            Record branch = UNW.getBrafile( appin.get("branch") );
		            String salesID = FindWhichSales.findDepart("B"+appin.get("agent"),"L");
		            
		            // Metropolitan branches get departCode "BK"; other branches take characters 2
		            // and 3 of the department ID from findDepart.
		            if (SM.isMetropolitanBranch(branch.get("branch"))) {
		        		tmpFile.set ("departCode", "BK");
		        	}else{
		        		tmpFile.set ("departCode", salesID.substring( 2, 4 ));
		        	}  						
					System.out.println("Okey !!");	
			        tmpFile.set ("branchCode", appin.get("branch"));
			        tmpFile.set ("branchName", branch.get("branchName").trim());
			        
					tmpFile.set ("oldName", Prename.getAbb(appin.get("preName").trim())+appin.get("firstName").trim()+" "+appin.get("lastName").trim());
	                tmpFile.set ("oldPolicyNo", appin.get("policyNo"));
	                tmpFile.set ("oldPlan", appin.get("planCode"));
                    tmpFile.set ("yymm", (String)table.elementAt(0));
	                tmpFile.set ("oldApp", appin.get("applicationNo"));	        		
	                tmpFile.set ("recordDate", appin.get("policyDate"));	        		
		                
	                tmpFile.set ("oldTempRpNo", appin.get("tempRpNo"));	        		
	                                           
	                System.out.println("pol replacerider = "+appin.get("policyNo"));
	                
	                tmpFile.get("departCode");
	                tmpFile.get("branchCode");
	                tmpFile.get("oldPolicyNo");
				
	                NbapplicationBean ord = cbranch.getNbapplicationByTempPolicyNo(user,appin.get("tempPolicyNo")); 
				            	
					if(ord != null){
						// findDiv returns unit code, unit name, division code and division name in
						// that order. A non-blank code keeps characters 1 to 8 and drops the first
						// character, so a code "X12345678" is stored as "12345678".
						String[] dc = findDiv( ord.getSalesID() );
						
						// dc[0] = unit code
						// dc[1] = unit name
						// dc[2] = division code
						// dc[3] = division name	
						if(dc[0].trim().length()==0){
							tmpFile.set ("unitCode", dc[0] );	                			
						}else{	
							tmpFile.set ("unitCode", dc[0].substring(1,9));	                			
						}
						tmpFile.set ("unitName", dc[1]);	                
						if(dc[2].trim().length()==0){
							tmpFile.set ("divisionCode", dc[2]);	                			
						}else{	
							tmpFile.set ("divisionCode", dc[2].substring(1,9));	                			
						}
						tmpFile.set ("divisionName", dc[3]);	                
					 } 
		
 	                // The new-side columns come from the application matched in the outer loop,
 	                // not from the detail row.
 	                tmpFile.set ("newName", Prename.getAbb(app1.getPreName().trim())+app1.getFirstName().trim()+" "+app1.getLastName().trim());
	                tmpFile.set ("newPremium", app1.getTotalPrem());               
	                tmpFile.set ("newPlan", app1.getPlanCode());              
					tmpFile.set ("newApp", app1.getApplicationNo());	        		
					tmpFile.set ("newTempRpNo", app1.getTempRpNo());	        		

					tmpFile.set ("newPolicyNo", app1.getPolicyNo());	        		
					System.out.println("hp -->  policyNo = "+app1.getPolicyNo());
						
					NbapplicationBean ord1 = cbranch.getNbapplicationByPolicyNo(user,app1.getPolicyNo());
	
					if(ord1 != null){
						String[] dc = findDiv( ord1.getSalesID() );
				                
						// dc[0] = unit code
						// dc[1] = unit name
						// dc[2] = division code
						// dc[3] = division name	
				                
						if(dc[0].trim().length()==0){
							tmpFile.set ("newUnit", dc[0] );	                			
						}else{	
							tmpFile.set ("newUnit", dc[0].substring(1,9));	                			
						}
						tmpFile.set ("newUnitName", dc[1]);	                
					} 

	                System.out.println("--------- 3");		                
					// riderDetail joins a fixed label, the rider type, " = " and the edited rider
					// premium into one 30-character column.
					tmpFile.set ("riderDetail", M.stou ( "เบี้ย " )+rep2.getRiderType()+" = "+M.edits( rep2.getRiderPremium() ) );
						
	                tmpFile.add ();
            	}catch(Exception e){
				    System.out.println("Error="+e.getMessage());

            	}	
		        detailOK = tempList2.next();
			}
			riderOK = tempList1.next();
		}						
	}
	
	/**
	 * Walks up the sales structure at most two levels, starting from salesID. Each level found
	 * with a name fills the next code/name pair of s, and the loop stops once both pairs are
	 * filled. If the first level has no name, the next level fills the unit slots s[0] and s[1]
	 * instead, and the division slots stay blank.
	 */
	public static String[] findDiv( String salesID ) throws Exception {

		SalesStructureData salesStructureData = new SalesStructureData();		

		String[] s = {"","","",""};
		int a = 0;
		for (int i = 0; i < 2; i++) {
			XTempList xStruct = salesStructureData.selectStructBySalesID( salesID);
			Record rec = new Record();
			if (xStruct.first()) {
				rec = (Record)getRecord( StructRecord.getRecord( StructBean.newInstance()), xStruct);

				// ไม่เอานะไอ้ Agent
				if (rec.get("strid").charAt(0)!= 'A') {
				} else {
					// A structure whose strid starts with 'A' is replaced by its parent record,
					// fetched with the static user, so agent levels are never reported.
					rec = salesStructureData.getStructRecordByStrID(user, rec.get("parentStrid") );
				}

				XTempList xName = salesStructureData.selectNameBySaleID( rec.get("salesID") );

				if (xName.first()) {			
					s[a] = rec.get("strid");
					s[a + 1] = Prename.getFull(xName.get("preName"))+ xName.get("firstName") + xName.get("lastName");
					a += 2;
				}
			}
			// The next pass looks up the parent's strid as its salesID, which moves the walk one
			// level up the structure.
			salesID = rec.get("parentStrid");
			if (a == 4) {
				break;
			}
		}
		System.out.println ( "uCode = "+s[0] );
		System.out.println ( "uName = "+s[1] );
		System.out.println ( "dCode = "+s[2] );
		System.out.println ( "dName = "+s[3] );
		return s;

	}  
 
	/**
	 * Copies every default field of the temp list's current row into rec by name and returns the
	 * same rec, so the caller's record is filled in place.
	 */
	static Record getRecord (Record rec, XTempList xtemp) {
        ArrayList a = (ArrayList)xtemp.getDefaultFields ();
        String s;
        for (Iterator i = a.iterator (); i.hasNext ();) {
            s = (String)i.next ();
            rec.set (s, xtemp.get (s));
        }
        return rec;
    }	
	
}
