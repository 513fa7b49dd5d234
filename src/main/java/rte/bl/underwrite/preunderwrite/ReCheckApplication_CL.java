/*
 * Rebuilds the history and confuse-id rows of one application in a yymm period, working directly
 * on that period's his, appln and confuseID tables. startForReCheck takes the new entry list from
 * the last element of the DataFromRMI_CL outcome. It deletes the application's history rows while
 * remembering the indexes marked N, then copies and deletes its confuse-id rows. Each new entry is
 * split, marked N or Y against the remembered indexes and inserted, and a copied confuse-id row is
 * inserted again when an entry still points to it.
 */
package rte.bl.underwrite.preunderwrite;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.UNW;

/*******************************************************************************
 *    ตรวจข้อมูล ทั้งเก่าและใหม่ ใหม่
 *
 *******************************************************************************/
public class ReCheckApplication_CL extends Mrte {
	String yymm, applicationNo;

	public boolean paramOK(Object param) {
		// result casts the three elements to yymm, the application number and the outcome vector
		// handed to DataFromRMI_CL, in that order.
		return CheckParam.checkObjectArray(param, 3);
	}
	
	public Object result(Object param) throws Exception {
		Object [] p = (Object[])param;
		startForReCheck_CL((String)p[0],(String)p[1],(Vector)p[2]);
		return null;
	}	
	
public void startForReCheck_CL(String yymm, String applicationNo, Vector prevOutcome) throws Exception {
		
    	this.yymm = yymm;
    	this.applicationNo = applicationNo;
    	
		System.out.println("******************** startForReCheck_CL ***************** [1]");

    	/****************************************************
    		REMOVE index 
    	******************************************************/
    	Vector notSelect = new Vector();

		System.out.println("StartForReCheck 1");				
		
		//ดึงข้อมูล เดิม
		System.out.println(" .....DataFromRMI..........");
 		Vector his = (Vector) new DataFromRMI_CL().result(prevOutcome);	 		
		// Only the last element of the returned vector is used as the entry list.
		his = (Vector)his.lastElement();		
		
		System.out.println("StartForReCheck 2");
		Mrecord histYYMM = CFile.opens("his"+yymm+"@cunderwrite");	
		Mrecord appln = CFile.opens("appln"+yymm+"@cunderwrite");
		Mrecord confuseID = CFile.opens("confuseID"+yymm+"@cunderwrite");
	
		// The application must exist in that period's appln table, otherwise the method returns
		// before any row is deleted.
		boolean	found = appln.equal(applicationNo);

		if(!found) {
			System.out.println("No in Application yymm "+applicationNo);
			return;
		}
		
		// ok holds only for MedSingle plans and decides whether entries are raised to uppercase in
		// the rebuild loop.
		boolean ok = PlanType.isMedSingle(appln.get("planCode"));
			
		// equalGreat positions at the first history key not below the application number. The loop
		// deletes each visited row and stops at the first row of another application.
		found = histYYMM.equalGreat(applicationNo);
		while (found && applicationNo.compareTo(histYYMM.get("applicationNo")) == 0) {
			String index = ((String)histYYMM.get("index")).trim();
			
			System.out.println(index);
			if (index.endsWith("N"))
				notSelect.addElement(index.substring(0, index.trim().length() - 1));
				
			histYYMM.delete();					
			found = histYYMM.next();			
		}//end while
		
		System.out.println("remove history size="+notSelect.size());
		Vector hissss = his;	
		System.out.println("ahist="+his.size());
		for(int i=0; i<hissss.size(); i++)	{
			System.out.println("ahissssssssss ="+(String)hissss.elementAt(i));
		}
		// Returning here leaves the application with its history deleted and its confuse-id rows
		// untouched.
		if(hissss.isEmpty())
			return;
		// ลบ ของเก่าเพื่อเก็บของใหม่
		Vector cnf = new Vector();
		
		// Each row is copied into cnf before it is deleted, so only the rows still referenced by a
		// new entry are written back.
		found = confuseID.great(applicationNo);
		while(found && M.cmps(applicationNo, confuseID.get("applicationNo")) == 0) {
			System.out.println("add cnf "+confuseID.get("referenceNo")+" "+confuseID.get("person")+" "+confuseID.get("hPerson"));
			cnf.add(confuseID.copy());
			confuseID.delete();
			found = confuseID.next();
		}		

		for(int i=0; i<hissss.size(); i++)	{
			// Unlike ReCheckApplication, infoType is read after the uppercase step, so it follows
			// the raised case.
			String index = (String)hissss.elementAt(i);
			System.out.println("Detail = "+index);
			
			//ถ้าเป็น Single Premium เเละถ้าไมใช้ เอกสารเก่า
			if( ok && index.substring(0,1).charAt(0) != 'C' && index.substring(0,1).charAt(0) != 'E' && 
				index.substring(0,1).charAt(0)!='F' && index.substring(0,1).charAt(0) != 'F' ) 
				index = index.toUpperCase();

			histYYMM.set(' ');
			histYYMM.set("applicationNo", applicationNo);			
			histYYMM.set("infoType", index.substring(0,1));

			System.out.println("infoType-"+histYYMM.get("infoType"));
		
			// The sequence takes two characters here, so I01ABC splits into I, 01 and ABC.
			histYYMM.set("sequence", index.substring(1,3));
			histYYMM.set("index", index.substring(3));

			boolean found1 = false;
			System.out.println("Test "+notSelect.size());
			
			for(int j=0; j<notSelect.size() && !found1; j++) {
				System.out.println(applicationNo+"__"+notSelect.elementAt(j).toString()+" vs "+histYYMM.get("index")+histYYMM.get("infoType"));
				String aa = (String)notSelect.elementAt(j);
				// This is the same prefix rule as in ReCheckApplication: both sides are cut at
				// their first Y, or kept at trimmed length. Equal prefixes append N, otherwise Y
				// is appended after the loop.
				int k=aa.indexOf("Y");
				if (k<0)	k = aa.trim().length();
				int i1=histYYMM.get("index").indexOf("Y");
				if (i1<0)	i1 = histYYMM.get("index").trim().length();						
				String a = aa.substring(0, k);
				String b = histYYMM.get("index").substring(0, i1);
				System.out.println("notSelect = "+aa+" "+a+" "+b);

				if (a.length() == b.length()) {
					found1 = a.compareTo(b) == 0;
					if (found1) {
						histYYMM.set("index", histYYMM.get("index") + "N");
					}
				}
			}
			
			if(!found1)	{
				histYYMM.set("index", histYYMM.get("index") + "Y");
			}

			System.out.println(" finish one remove");							
			// A failed insert is only printed together with lastError, and the loop goes on with
			// the next entry.
			boolean r = histYYMM.insert();	
			System.out.println("insert History ="+r+"err="+histYYMM.lastError()+" "+ histYYMM.get("index")+" "+histYYMM.get("infoType"));
				
			String data2[] = UNW.getConfuseIndex(histYYMM.get("infoType").charAt(0), histYYMM.get("index"));
			if(data2 != null) {
				System.out.println(histYYMM.get("index")+" "+data2[0]+" "+data2[1]+" "+data2[2]);
				boolean found2 = false;
				for (int j=0; j<cnf.size() && !found2; j++) {
					Record rcd = (Record)cnf.elementAt(j);
					if (M.cmps(rcd.get("person").trim(), data2[0].trim()) == 0
					&& M.cmps(rcd.get("hPerson").trim(), data2[1].trim()) == 0 
					&& M.cmps(rcd.get("referenceNo").trim(), data2[2].trim()) == 0)
						found2 = true;
				}
				System.out.println("cnOK = "+found2);
				// The row is inserted again with the values from getConfuseIndex only when a
				// deleted row had the same trimmed person, hPerson and referenceNo.
				if (found2) {
					confuseID.set("applicationNo", applicationNo);
					confuseID.set("person", data2[0]);
					confuseID.set("hPerson", data2[1]);
					confuseID.set("referenceNo", data2[2]);							
					confuseID.insert();
				}						
			}
		}
		histYYMM.close();
		System.out.println("FINISH remove 555");
		System.out.println("******************** startForReCheck_CL ***************** [end]");
	} //end startforRecheck

}
