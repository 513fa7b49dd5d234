/*
 * Rebuilds the history and confuse-id rows of one application in a yymm period from a freshly
 * computed list of history entries. startForReCheck first gets the new entry list through
 * DataFromRMI. It then deletes every stored history row of the application, remembering which
 * indexes were marked N and which I, O, W or d entries existed, and deletes the confuse-id rows
 * after copying them. Each new entry is split into infoType, sequence and index, marked N or Y
 * against the remembered indexes and inserted, and any copied confuse-id row it still points to is
 * inserted again.
 */
package rte.bl.underwrite.preunderwrite;

import insure.PlanType;

import java.util.Vector;

import layout.bean.cunderwrite.ConfuseIDYYMMBean;
import layout.bean.cunderwrite.HisYYMMBean;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectConfuseidYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHisYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.underwrite.Foreign;
import utility.underwrite.UNW;

/*******************************************************************************
 *    ตรวจข้อมูล ทั้งเก่าและใหม่ ใหม่
 *
 *******************************************************************************/
public class ReCheckApplication extends MrteUsr {
	String yymm, applicationNo;

	/**
	 * The check is passed to CheckParam with a count of three, matching the three elements that
	 * result casts to String, String and Vector in that order.
	 */
	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param, 3);
	}
	
	public Object result(Object param) throws Exception {
		Object [] p = (Object[])param;
		startForReCheck((String)p[0],(String)p[1],(Vector)p[2]);
		return null;
	}	
	
	public void startForReCheck(String yymm, String applicationNo, Vector his) throws Exception {
		
    	this.yymm = yymm;
    	this.applicationNo = applicationNo;
    	
    	/****************************************************
    		REMOVE index 
    	******************************************************/
    	Vector notSelect = new Vector();

		System.out.println("StartForReCheck 1");				
		
		//ดึงข้อมูล เดิม สำหรับ Foreigner
		System.out.println(" .....DataFromRMI..........");
 		System.out.println("call DataFromRMI "+applicationNo);
 		// The DataFromRMI outcome carries the recomputed entry list at position 9, and his is
 		// replaced by it, so the caller's vector only feeds that call.
 		Vector prevOutcome = (Vector) new DataFromRMI().result(his);	 		
		his = (Vector)prevOutcome.get(9);
		
		CunderwriteCenter under = new CunderwriteCenter();

		System.out.println("StartForReCheck 2");
		// Without an application row the method ends before any history or confuse-id row is
		// touched.
		Record appln = under.getApplnYYMMRecordByApplicationNo(user, yymm, applicationNo); 
		if(appln == null) {
			System.out.println("No in Application yymm "+applicationNo);
			return;
		}
		// ถ้าเป็น TL PlanType ถึงต้องตรวจ และ ถ้าเป็นการตรวจใหม่
		boolean ok = PlanType.isThanaPitak(appln.get("planCode")) || 
									(!PlanType.isSinglePremiumPlan(appln.get("planCode")) && appln.get("planCode").compareTo("NL") != 0);
		
		// add for foreigner	
		Vector ahis = new Vector();
		// Every history row of the application is deleted in this loop, so the N marks and
		// foreigner extras survive only in notSelect and ahis.
		XTempList hisList = new SelectHisYYMMCunderwrite().selectByApplicationNo(yymm, applicationNo);
		for(boolean c=hisList.first();c;c=hisList.next()) {
			String index = hisList.get("index").trim();
			
			System.out.println(index);
			// A stored index ending in N is remembered without that last character, so ABCN
			// becomes ABC for the prefix comparison in the rebuild loop.
			if (index.endsWith("N"))
				notSelect.addElement(index.substring(0, index.trim().length() - 1));					
			if(hisList.get("infoType").charAt(0) == 'I' || hisList.get("infoType").charAt(0) == 'O' || 
				hisList.get("infoType").charAt(0)=='W' ||	hisList.get("infoType").charAt(0)=='d'){
				// Kept as infoType plus sequence plus index so that the contains check below can
				// compare them with the new entries.
				ahis.add(hisList.get("infoType") + hisList.get("sequence") + hisList.get("index"));
			}
			under.deleteHisYYMM(user, yymm, hisList.get("applicationNo"), hisList.get("infoType"), hisList.get("sequence"));
		}
		System.out.println("remove history size="+notSelect.size());
		Vector hissss = his;	
		
		System.out.println("FOREIGNER --- "+ (Foreign.getCode(appln.get("idNo").substring(0,3)).trim().length() != 0));
		
		// A foreigner is detected by a non-blank Foreign code for the first three characters of
		// idNo. Only then are the remembered I, O, W and d entries appended, each one only when it
		// is not already in the list.
		if((Foreign.getCode(appln.get("idNo").substring(0,3)).trim().length() != 0)){
			for(int i=0; i<ahis.size(); i++) {
				if(!hissss.contains((String)ahis.get(i)))
					hissss.add((String)ahis.get(i));
			}					
		}//end if
		
		System.out.println("ahist="+his.size());
		for(int i=0; i<hissss.size(); i++)	{
			System.out.println("ahissssssssss ="+(String)hissss.elementAt(i));
		}
		// Returning here leaves the application with no history rows, since they were deleted
		// above, while its confuse-id rows stay untouched.
		if(hissss.isEmpty())
			return;
		// ลบ ของเก่าเพื่อเก็บของใหม่
		Vector cnf = new Vector();
		// Rows are copied into cnf before deletion so that only those still referenced by a new
		// entry are written back.
		XTempList confuse = new SelectConfuseidYYMMCunderwrite().selectByApplicationNo(yymm, applicationNo);
		for(boolean c=confuse.first();c;c=confuse.next()) {
			System.out.println("add cnf "+confuse.get("referenceNo")+" "+confuse.get("person")+" "+confuse.get("hPerson"));
			cnf.add(confuse.copy());
			under.deleteConfuseidYYMM(user, yymm, applicationNo, confuse.get("referenceNo"), confuse.get("hPerson"), confuse.get("person"));
		}
		for(int i=0; i<hissss.size(); i++)	{
			String index = (String)hissss.elementAt(i);
			System.out.println("Detail = "+index);
			// infoType is taken before the uppercase step, so a type d keeps its case while the
			// rest of the entry is raised. Raising happens only when ok holds (a ThanaPitak plan,
			// or a plan that is neither single premium nor NL) and the type is not C, E, F or P.
			String infoType = index.substring(0,1);
			
			//ถ้าต้องตรวจ เเละถ้าไมใช้ เอกสารเก่า
			if( ok && index.substring(0,1).charAt(0) != 'C' && index.substring(0,1).charAt(0) != 'E' && 
				index.substring(0,1).charAt(0)!='F' && index.substring(0,1).charAt(0) != 'P' ) 
				index = index.toUpperCase();
				
			HisYYMMBean bean = HisYYMMBean.newInstance();
			bean.setApplicationNo(applicationNo);
			bean.setInfoType(infoType);
			System.out.println("infoType---"+bean.getInfoType());
			// An entry is one type character, three sequence characters and the index, so I001ABC
			// gives I, 001 and ABC.
			bean.setSequence(index.substring(1,4));
			bean.setIndex(index.substring(4));
				
			boolean found1 = false;
			System.out.println("Test "+notSelect.size());
			
			for(int j=0; j<notSelect.size() && !found1; j++) {
				System.out.println(applicationNo+"__"+notSelect.elementAt(j).toString()+" vs "+bean.getIndex()+bean.getInfoType());
				String aa = (String)notSelect.elementAt(j);
				// Both sides are cut at their first Y, or kept at trimmed length if there is none.
				// With ABC remembered and a new index of ABC the prefixes match and the index is
				// stored as ABCN, otherwise Y is appended.
				int k=aa.indexOf("Y");
				if (k<0)	k = aa.trim().length();
				int i1=bean.getIndex().indexOf("Y");
				if (i1<0)	i1 = bean.getIndex().trim().length();						
				String a = aa.substring(0, k);
				String b = bean.getIndex().substring(0, i1);
				System.out.println("notSelect = "+aa+" "+a+" "+b);

				// Prefixes of different length are skipped. A same-length mismatch leaves found1
				// false and the search goes on.
				if (a.length() == b.length()) {
					found1 = a.compareTo(b) == 0;
					if (found1) {
						bean.setIndex(bean.getIndex() + "N");
					}
				}
			}
			
			if(!found1)	{
				bean.setIndex(bean.getIndex() + "Y");
			}
			
			System.out.println(" finish one remove");							
			under.insertHisYYMM(user, yymm, bean);
			
			// The three returned values are used as person, hPerson and referenceNo. When null is
			// returned, no confuse-id row is written for this entry.
			String data2[] = UNW.getConfuseIndex(bean.getInfoType().charAt(0), bean.getIndex());
			if(data2 != null) {
				System.out.println(bean.getIndex()+" "+data2[0]+" "+data2[1]+" "+data2[2]);
				boolean found2 = false;
				for (int j=0; j<cnf.size() && !found2; j++) {
					Record rcd = (Record)cnf.elementAt(j);
					if (M.cmps(rcd.get("person").trim(), data2[0].trim()) == 0
					&& M.cmps(rcd.get("hPerson").trim(), data2[1].trim()) == 0 
					&& M.cmps(rcd.get("referenceNo").trim(), data2[2].trim()) == 0)
						found2 = true;
				}
				System.out.println("cnOK = "+found2);
				// A row is written back only when one with the same three trimmed values was
				// deleted above, so no new combination is created here.
				if (found2) {
					ConfuseIDYYMMBean bean2 = ConfuseIDYYMMBean.newInstance();
					bean2.setApplicationNo(applicationNo);
					bean2.setPerson(data2[0]);
					bean2.setHPerson(data2[1]);
					bean2.setReferenceNo(data2[2]);
				
					under.insertConfuseiDYYMM(user, yymm, bean2);
				}						
			}									
						
		}
		System.out.println("FINISH remove 555");
	} //end startforRecheck

}
