/*
 * Lists pending documents for a region as String arrays, choosing the source from the plan and
 * document indexes that DocumentType resolves from the descriptions. Plan 9 reads hdcard_replace
 * records with status "N" for the region's main branch. Plan 4 reads rekpfile for each sub-branch.
 * Documents 7, 8 and 9 read the plan's polqueue by insuredFlag, and any other document except 0
 * and 1 reads it by that document's flag field. Region "CNT", and any combination not matched,
 * returns an empty Vector. main runs it with the first argument as region and a limit of 60.
 */
package rte.bl.underwrite.policy;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.urte.GetMainBranch;
import rte.bl.underwrite.urte.GetSubBranch;

import utility.cfile.CFile;
import utility.underwrite.UNW;
import utility.underwrite.policy.DocumentType;

public class DtPendingList extends Mrte{
    public static void main(String[] argv){
            try{
                new DtPendingList().result(new String[]{
                     argv[0],
                    DocumentType.PLAN_DESC[0],
                    DocumentType.DOC_DESC[2],
                    "60"
                }) ;
            }catch(Exception e){
                e.printStackTrace() ;
            }
    }
	public DtPendingList(){}
	public boolean paramOK(Object obj){
		return CheckParam.checkStringArray(obj,0) ;
	}
	public Object	result(Object obj)
	throws Exception{
		String[] param	   = (String[]) obj ;
		String 	regionCode = param[0] ;
		String 	planDesc   = param[1] ;
		String 	docDesc    = param[2] ;
		// maxRec limits the plan 4 branch and both queue branches but not the plan 9 branch.
		int		maxRec	   = M.ctoi(param[3]);
		
		Vector	vrs 	   = new	Vector() ;
		DocumentType	dt		= new DocumentType()  ;
		int	planIdx		= dt.getPlanIndex(planDesc);
		int docIdx      = dt.getDocIndex(docDesc) ;
		System.out.println("PLAN IDX = "+planIdx) ;
		System.out.println("DOC IDX = "+docIdx) ;
		System.out.println(regionCode+" "+planIdx+" "+docIdx) ;
		if(planIdx == 9 && regionCode.compareTo("CNT") != 0){
			Mrecord	replace	=	CFile.opens("cunderwrite","hdcard_replace") ;	
			Mrecord	ord	=	CFile.opens("mstpolicy","ordmast") ;
			Mrecord	name=	CFile.opens("mstperson","name") ;	
			String	mainBranch= new GetMainBranch().getMainBranch(regionCode) ;
			// With key 3 the lookup on mainBranch+"N" starts the run, and a change of branch or
			// status ends it.
			replace.start(3) ;
			for(boolean res = replace.equal(mainBranch+"N");res; res = replace.next() ){
				if(replace.get("portBranch").compareTo(mainBranch) != 0)	break ;
				if(replace.get("status").compareTo("N") != 0)	break ;
				// A record is kept when "docIdx is 9" equals "policyNo starts with 8": document 9
				// takes only policies beginning with "8", and any other document takes only the
				// rest.
				if((docIdx == 9 == replace.get("policyNo").startsWith("8"))	== false)	continue ;
				// Records with no ordmast entry, or no name entry for that entry, are skipped.
				if(ord.equal(replace.get("policyNo")) == false)continue	;
				if(name.equal(ord.get("nameID")) == false)	continue ;
				/* รายละเอียดข้อมูลประกอบด้วย
				 * 0. เลขที่กรมฯ
				 * 1. เล่มที่
				 * 2. ชื่อ
				 * 3. สถานภาพ
				 * 4. sequence Number
				 */
				vrs.add(new String[] {replace.get("policyNo"),replace.get("receiptNo"),UNW.getFullName(name.copy()),"",replace.get("sequenceNo")}) ; 					 
			}
		}else if(planIdx == 4	&& regionCode.compareTo("CNT") != 0){
				Mrecord repFile	=	CFile.opens("cunderwrite","rekpfile") ;
				Mrecord	ord	=	CFile.opens("mstpolicy","ordmast") ;
				Mrecord	name=	CFile.opens("mstperson","name") ;
				repFile.start(2) ;
				// Region "P99" gets an empty sub-branch list, so nothing is listed for it.
				Vector subBranch =  regionCode.compareTo("P99") == 0 ? new Vector() : new GetSubBranch().getSubBranch(regionCode) ;
				// maxRec is checked in both loops, so the list stops growing as soon as it is
				// reached.
				for(int i = 0; vrs.size() < maxRec	&& i < subBranch.size(); i++){
					String branch = subBranch.get(i).toString() ;
					System.out.println("BRANCH = "+branch) ;
					for(boolean res	=	repFile.great(branch); vrs.size() < maxRec	&& res; res = repFile.next() ){
						if(repFile.get("branch").compareTo(branch) != 0 )	break ;
						System.out.println("Reserve  = "+repFile.get("reserve")) ;
						// DocumentType decides from reserve and planCode whether this document
						// applies.
						if(DocumentType.printThisDoc(repFile.get("reserve"),repFile.get("planCode"),docIdx) == false)continue ;						
						System.out.println("Doc OK");
						if(ord.equal(repFile.get("policyNo")) == false ) continue ;
						System.out.println("ord OK");
						if(name.equal(ord.get("nameID")) == false)	continue ;
						System.out.println("name OK");
						// Entries here have three elements, while the other branches add five, or
						// a sequence number at index 4 in the plan 9 branch.
						vrs.add(new String[] {ord.get("policyNo"),repFile.get("receipt"),UNW.getFullName(name)}) ;
					}
				}
			}else if((docIdx == 9 || docIdx	== 8 || docIdx == 7) && regionCode.compareTo("CNT") != 0){
				String 	queueName = "" ;
				System.out.println("q1 "+docIdx) ;
				// Plan 0 uses polqueueo, plan 1 uses polqueuei and every other plan uses
				// polqueuep.
				if (planIdx ==0)
					queueName	=	"polqueueo"	 ;
				else if(planIdx == 1)	queueName	=	"polqueuei"	;
				else 	queueName	=	"polqueuep" ;
				System.out.println("q1.1 "+queueName) ;
				Mrecord	queue	=	CFile.opens("cunderwrite",queueName)	 ;
				// Reading stops at the first queue record of another region.
				for(boolean res	=	queue.great(regionCode);vrs.size() < maxRec && res	;res = queue.next()){
					if(queue.get("regionCode").compareTo(regionCode) != 0) break ;
					// Queue entries whose insuredFlag is still "0" are skipped.
					if(queue.get("insuredFlag").compareTo("0") == 0)	continue ;
					String	yymm	=	queue.get("yymm") ;
					Mrecord	appln	=	CFile.opens("cunderwrite","appln"+yymm) ;
					if(appln.equal(queue.get("appNo")) == false)	continue ;
					// An entry is skipped when its application now carries a different policy
					// number.
					if(appln.get("policyNo").compareTo(queue.get("policyNo")) != 0) continue  ;
					vrs.add(new String[] {queue.get("policyNo"),queue.get("rpNo"),UNW.getFullName(appln),queue.get("yymm"),queue.get("appNo")}) ;
				}
				System.out.println("q2") ;
				String 	mainBranch = new GetMainBranch().getMainBranch(regionCode) ;
				System.out.println("q4") ;
			}else if(docIdx != 0 && docIdx != 1	 ){
				String 	queueName = "" ;
				if (planIdx ==0)
					queueName	=	"polqueueo"	 ;
				else if(planIdx == 1)	queueName	=	"polqueuei"	;
				else 	queueName	=	"polqueuep" ;
				// dotFlag names the queue field that holds the flag for this document.
				String keyField = DocumentType.dotFlag(docIdx) ;
				System.out.println("keyfield = "+keyField) ;
				Mrecord	queue	=	CFile.opens("cunderwrite",queueName)	 ;
				Mrecord	cancelPolicy	=	CFile.opens("cunderwrite","cancelnewpolicy") ;		
				for(boolean res	=	queue.great(regionCode) ;vrs.size() < maxRec && res;res = queue.next()){
					if(queue.get("regionCode").compareTo(regionCode) != 0) break ;
					if(queue.get(keyField).compareTo("0") == 0)	continue ;
					String	yymm	=	queue.get("yymm") ;
					Mrecord	appln	=	CFile.opens("cunderwrite","appln"+yymm) ;
					if(appln.equal(queue.get("appNo")) == false) continue ;
					// When the application carries a different policy, the entry is still listed
					// if cancelnewpolicy holds the queue's policy with the same yymm and
					// applicationNo.
					if(appln.get("policyNo").compareTo(queue.get("policyNo")) == 0){
						vrs.add(new String[] {queue.get("policyNo"),queue.get("rpNo"),UNW.getFullName(appln),queue.get("yymm"),queue.get("appNo")}) ;
					}else if(cancelPolicy.equal(queue.get("policyNo"))	&&
							cancelPolicy.get("yymm").compareTo(queue.get("yymm")) == 0		&&
							cancelPolicy.get("applicationNo").compareTo(queue.get("appNo")) == 0){
							vrs.add(new String[] {queue.get("policyNo"),queue.get("rpNo"),UNW.getFullName(appln),queue.get("yymm"),queue.get("appNo")}) ;
							System.out.println("Cancel policy "+queue.get("policyNo")) ;
					}
				}
			}
			// The result is empty when no branch matched or no record passed the filters.
			System.out.println("VRS = "+vrs.size()) ;
			return vrs	 ;
		}
	
}
