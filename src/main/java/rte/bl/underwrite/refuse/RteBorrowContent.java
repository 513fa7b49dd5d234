/*
 * Collects the refuse-store entries still marked Y for a list of document numbers. result resolves
 * each number to a document through CunderwriteCenter. For document type 3 it reaches a refuse ID
 * through the letter pool and the refuse reference. For type 4 it uses the number itself as the
 * refuse ID. It then scans the refuse-store rows for that ID. Each matching row adds an Object[]
 * of Boolean true and a four-string array to vReturn, which is returned.
 */
package rte.bl.underwrite.refuse;

import java.util.Vector;

import layout.bean.cumis.RefusestoreBean;
import layout.bean.cumis.RefusestoreRecord;
import layout.bean.cunderwrite.DocumentBean;
import layout.bean.cunderwrite.LetterpoolBean;
import layout.bean.cunderwrite.LetterpoolRecord;
import layout.bean.cunderwrite.RefuseBean;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectLetterpoolCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectRefusestoreCumis;

import utility.cfile.XTempList;

public class RteBorrowContent extends MrteUsr{
	static final long serialVersionUID=25550720001L;
	
	public boolean paramOK(Object param){
		return CheckParam.checkObjectArray(param,1);
	}


	Vector v=new Vector();
	/**
	 * vReturn is created once per instance and result only appends to it, so a second call on the
	 * same object also returns the first call's entries.
	 */
	Vector vReturn=new Vector();
	String runIDP="0";
	String runIDA="0";
	public Object result(Object param)throws Exception{
		System.out.println("========== RteBorrowContent  ==========");
	
		CunderwriteCenter cunderwrite = new CunderwriteCenter();
		SelectLetterpoolCunderwrite letter = new SelectLetterpoolCunderwrite();
		SelectRefusestoreCumis hlrefuse = new SelectRefusestoreCumis();

		// The single parameter is a Vector of String document numbers. A number with no document
		// adds nothing.
		v=(Vector)((Object[])(Object[])param)[0];
		int i=0;
		DocumentBean docBean=null;
		
		System.out.println("size : "+v.size());
		
		for(i=0;i<v.size();i++){
			
			
			String docNo =(String) v.elementAt(i);
			System.out.println("docNo : "+docNo);
			docBean= cunderwrite.getDocumentByDocumentNo(user,docNo);	
			
			if(docBean!=null){
				String type=docBean.getDocumentType();
				System.out.println("type : "+type);
				
				// Document types other than 3 and 4 add nothing.
				if(type.compareTo("3")==0){
					System.out.println("33333333333333333333333333333333333333333333333333333333333");
									
					XTempList letterList = letter.selectByForAr(docBean.getDocumentNo());
					// Only the first letter-pool record for the document is used. Its referenceNo
					// leads to the refuse record and so to the refuse ID.
					if(letterList.first()){
						LetterpoolBean letterpoolBean = LetterpoolRecord.getLetterpoolBean(letterList.getRecord(LetterpoolRecord.getRecord(LetterpoolBean.newInstance())));
							String referenceNo = letterpoolBean.getReferenceNo(); 
							RefuseBean refuseBean = cunderwrite.getRefuseByReferenceNo(user,referenceNo);
							if(refuseBean!=null){
								String refuseID = refuseBean.getRefuseId();
								XTempList refuse = hlrefuse.selectByRefuseID(refuseID);
								
										// walk the records while they still belong to this refuseID
										for(boolean same=refuse.first();same&&refuseID.compareTo(refuse.get("refuseID"))==0;same=refuse.next()){
												RefusestoreBean refus = RefusestoreRecord.getRefusestoreBean(refuse.getRecord(RefusestoreRecord.getRecord(RefusestoreBean.newInstance())));
												System.out.println("runningID : "+refus.getRunningID());
												System.out.println("type : "+refus.getType());
												// Only rows marked Y are reported, each as type,
												// runningID, refuseID and the input document number,
												// in that order. Rows with other statuses are passed
												// over but do not end the walk.
												if(refus.getStatus().compareTo("Y")==0){
												
												String [] str ={"","","",""};
												str[0]=refus.getType();
												str[1]=refus.getRunningID();
												str[2]=refus.getRefuseID();
												str[3]=docNo;
												vReturn.add(new Object[]{new Boolean(true),str});
												}
									}		
								}
						
							}
						
					
				}else if(type.compareTo("4")==0){
					System.out.println("Type : "+type);
					System.out.println("44444444444444444444444444444444444444444444444444444444444444444");
					// For type 4 the document number is looked up directly as a refuse ID, with no
					// letter-pool step.
					RefuseBean refuse = cunderwrite.getRefuseByRefuseId(user, docNo);
					
						if(refuse != null){
							XTempList refuseList = hlrefuse.selectByRefuseID(refuse.getRefuseId());
								
								// This is the same walk and Y filter as the type 3 branch. It
								// stops at the first row whose refuseID differs.
								for(boolean same=refuseList.first();same&&refuse.getRefuseId().compareTo(refuseList.get("refuseID"))==0;same=refuseList.next()){
											RefusestoreBean refuseStore = RefusestoreRecord.getRefusestoreBean(refuseList.getRecord(RefusestoreRecord.getRecord(RefusestoreBean.newInstance())));
											System.out.println("runningID : "+refuseStore.getRunningID());
											System.out.println("type : "+refuseStore.getType());
											System.out.println("status : "+refuseStore.getStatus());
											if(refuseStore.getStatus().compareTo("Y")==0){
											
											String [] str ={"","","",""};
											str[0]=refuseStore.getType();
											str[1]=refuseStore.getRunningID();
											str[2]=refuseStore.getRefuseID();
											str[3]=docNo;
											vReturn.add(new Object[]{new Boolean(true),str});
											}
							}		
						}
					
				}
			}else {
				
			}
			
			
		}				
		
		return vReturn;
	}
}
