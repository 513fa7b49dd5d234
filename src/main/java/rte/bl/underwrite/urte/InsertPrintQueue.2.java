package rte.bl.underwrite.urte;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;
import rte.bl.underwrite.laser.TskCancelRp;

import utility.cfile.CFile;
import utility.support.Branch;
import utility.support.DateInfo;

public class InsertPrintQueue extends Mrte{
	public static void main(String a[]) throws Exception { 		
		Vector vc = new Vector();
		vc.add(a[0]);
		vc.add(a[1]);
		vc.add(a[2]);
		vc.add(new String[]{"11"});
		Object o=new InsertPrintQueue().result(vc);
		System.out.println("O = null " + (o==null));
	}
	public boolean paramOK(Object o){
		return o instanceof Vector;
	}
	String applicationNo="";
	public Object result(Object o) throws Exception{
	      System.out.println("** InsertPrintQueue **");
		Vector v = (Vector)o ;
		if(v.isEmpty() ) throw new UnwException(
					UT.INVALID_PARAMETER+"param is Vector size=" + v.size(), 1);
		applicationNo = (String) v.elementAt(0) ;
		String policyNo = (String) v.elementAt(1) ;
		String policyType = (String) v.elementAt(2) ;
		System.out.println("application = " + applicationNo);
		System.out.println("policyType = " + policyType);		
		String[]fprFlag = (String[]) (String[]) v.elementAt(3) ;
		Mrecord appln = CFile.opens("appln"+policyNo  +"@cunderwrite"); // open appln + yymm
		if(!appln.equal(applicationNo)) {
			appln.close();
			throw new UnwException( UT.APP_NOT_FOUND +applicationNo, 2);		
		}
		Mrecord port = CFile.opens("portbook@cunderwrite");
		String lastPolicyDate="";
		if(applicationNo.charAt(0)=='S'){
			String[] str = new String[]{"001","0000",applicationNo,"C","05","0000000"};
			appln.set("rpNo",(String) new TskCancelRp().result(str));
		}else
		  lastPolicyDate=appln.get("policyDate");

		if(PlanType.isIslamPlan(appln.get("planCode"))) policyType="T";

		if(findRegionCode(appln.get("applicationNo"),appln.get("planCode"),appln.get("branch")).compareTo("001") == 0){
			insertLaserQueue(appln.copy(),policyNo,policyType,"000");
			return null;
		}

		if(port.equal(appln.get("branch"))){
           String regionCode = port.get("regionCode");
           port.start(1); 
           boolean go=port.equal(regionCode);
           while(go && port.get("regionCode").compareTo(regionCode) == 0){
             if(port.get("isRegionBranch").compareTo("Y") == 0){
				   if(M.cmps(lastPolicyDate,port.get("laserDate")) >= 0){
                 insertLaserQueue(appln.copy(),policyNo,policyType,port.get("branch"));
						}else{
								insertToPrintQueue(appln.copy(),policyNo,policyType,fprFlag);
						}
				 }
              go=port.next();
           }
        }
			 appln.close();
       return null;
    }
    public void insertLaserQueue(Record appln,
    							String policyNo,
								String policyType,
								String branch) throws Exception{

		System.out.println("inserLaserQueue");
		
		if (Branch.isADC(branch)){
				Mrecord toadc = CFile.opens("adc","delivery");
				Mrecord bankMovement = CFile.opens("adc", "bankmovement");
				Mrecord policyIssue = CFile.opens("adc", "policyissue");
				if (toadc.equal(policyNo + appln.get("applicationNo"))){
      			return;
				}else{
					toadc.set('0');
					toadc.set("yymm",policyNo);
					toadc.set("applicationNo",appln.get("applicationNo"));
					toadc.set("branch",appln.get("agent").substring(0,3));
					toadc.set("policyType",policyType);
					toadc.set("rpNo",appln.get("rpNo"));
					toadc.set("policyNo",appln.get("policyNo"));				
					toadc.set("waterMark","1");
					toadc.set("plainPaper","1");
					toadc.set("ownerCard","1");
					toadc.set("label","1");
					toadc.set("AR","1");  
					toadc.set("viaAdr","B");  
					Mrecord nofreelook = CFile.opens("cunderwrite","nofreelook");
					if (nofreelook.equal(policyNo + appln.get("applicationNo"))){
							if (nofreelook.get("reason").compareTo("S")  ==  0){						
								toadc.set("viaAdr","I");
							}
					}
					toadc.insert();
        }  
				if (bankMovement.equal(appln.get("agent").substring(0,3) + appln.get("tempPolicyNo"))){
					if (M.itis(bankMovement.get("issueDate"),'0')){
							bankMovement.set("issueDate", appln.get("policyDate"));
							bankMovement.set("approveDate", appln.get("policyDate"));
							bankMovement.update();
					}
				}
				if (!policyIssue.equal(appln.get("policyNo"))){
					policyIssue.set("policyNo",appln.get("policyNo"));
					policyIssue.set("bankCode",appln.get("agent").substring(0,3));
					policyIssue.set("issueReason","A");
					policyIssue.set("reasonDate", DateInfo.sysDate());
					policyIssue.set("issueDate","00000000");
					policyIssue.set("issueTime","000000");
					policyIssue.set("reissueDate","00000000");
					policyIssue.set("reissueReason","");
					policyIssue.set("approveBy",appln.get("attachment").charAt(0) == 'N' ? "U" : "B"); 
					policyIssue.set("employeeID","");
					System.out.println("Insert policyissue === " + policyIssue.get("policyNo"));
					policyIssue.insert();
				}
    } 
	  Mrecord lq=CFile.opens("laser_printqueue@cunderwrite"); 
	  Mrecord hrid=CFile.opens("hrid"+policyNo+"@cunderwrite");
		boolean run=false;
     System.out.println("last - " + lq.lastError());
		if(policyType.compareTo("T") == 0 && !PlanType.isIslam799(appln.get("planCode"))){
		    branch="000";
		}
System.out.println("branch="+branch+policyNo + appln.get("applicationNo") + branch + appln.get("rpNo"));
          lq.set(' ');
          lq.set("yymm",policyNo);
          lq.set("applicationNo",appln.get("applicationNo"));
          lq.set("branch",branch);
          lq.set("policyType",policyType);
          lq.set("rpNo",appln.get("rpNo"));
		  lq.set("policyNo",appln.get("policyNo"));
          if ( !PlanType.isULIP(appln.get("planCode"))){
              lq.set("waterMark","1");
              lq.set("plainPaper","1");
              lq.set("ownerCard",(policyNo.compareTo("0000") != 0 && appln.get("planCode").compareTo("TE07") != 0 ?		
					(  (policyType.charAt(0) == 'T' || 
					   policyType.compareTo("O") == 0 || 
					   policyType.compareTo("P") == 0 || 
					   policyType.compareTo("U") == 0 ? "1" : "0"))
					   : "0"));
				}
				if (run){
					  lq.set("waterMark","0");
					  lq.set("plainPaper","0");
					  lq.set("ownerCard","0");
				}	
          lq.insert();
					lq.close();
System.out.println("Insert card ");
    }

    public void insertToPrintQueue(Record appln,
								String policyNo,
								String policyType,
								String[]fprFlag) throws Exception{
		String[]pq = new String[]{
					"cardFlag",
					"policyFlag",
					"cashFlag",
					"endorseFlag",
					"insuredFlag",
					"taxFlag"};
System.out.println("policyType = " + policyType);
		Mrecord q ;
		if(!PlanType.isIslamPlan(appln.get("planCode"))){
      q=CFile.opens("polqueue"+policyType.toLowerCase()+"@cunderwrite");
System.out.println("openfile : polqueue"+policyType.toLowerCase()+"@cunderwrite");
		}else{
      q=CFile.opens("polqueuet@cunderwrite");		
System.out.println("openfile : polqueuet@cunderwrite");
		}

		q.start(1);
System.out.println(" insert Print Queue");
		if(q.equal(policyNo+appln.get("applicationNo"))&& (policyType.compareTo("I") == 0	|| q.get("rpNo").compareTo(appln.get("policyNo")) == 0  || q.get("rpNo").compareTo(appln.get("rpNo")) == 0)){
		for(int i=0;i<pq.length;i++){
			if(fprFlag[i].compareTo("1") == 0)  q.set(pq[i],"1");
		}
		q.update();
		return;
		}
System.out.println("findRegionCode ");	
		String regionCode=findRegionCode(appln.get("applicationNo"),appln.get("planCode"),appln.get("branch"));
System.out.println("after findRegionCode " + regionCode);	
		q.set('0');
		if(M.cmps(policyNo,"0000") == 0 ) regionCode="001";
System.out.println("1 " + regionCode);	
		q.set("regionCode",regionCode);
		String rpNo=policyType.compareTo("I") == 0 ? appln.get("policyNo"): 	appln.get("rpNo").substring(4);
System.out.println("2 " + appln.get("policyNo") + " " + rpNo);	
		if(appln.get("applicationNo").charAt(0)=='S' && rpNo.length()==12){
			rpNo=rpNo.substring(4);
		}
System.out.println("2 " + appln.get("policyNo") + " " + rpNo);	
		q.set("rpNo",rpNo);
System.out.println("3 " + regionCode);	
		q.set("policyNo",appln.get("policyNo"));
System.out.println("4 " + regionCode);	
		q.set("appNo",appln.get("applicationNo"));
System.out.println("5 " + policyNo);	
		q.set("yymm",policyNo);
System.out.println("6 " + regionCode);	
		q.set("cancelFlag","N");
	  for(int i=0;i<pq.length;i++){
  		System.out.println("field:" + pq[i] + "     fprPrint  = " + fprFlag[i]);
  		q.set(pq[i],fprFlag[i]);
  	}	
		try{
      q.insert();
		}catch(Exception e){
			System.out.println("Error fq : " + e.getMessage());
		}
System.out.println("finish from insertQ");
    }//---------Insert Print Queue
    private String findRegionCode(String appNo,String planCode,String branch) throws Exception{
		if(PlanType.isDisablePlan(planCode)) return "001";
		if(PlanType.isIslamPlan(planCode) && !PlanType.isIslam799(planCode)) return "001";
		if( PlanType.isSETPlan(planCode) ) return "001";
		if(M.cmps(branch,"801")==0) return "001";
		if(M.cmps(branch,"811")==0) return "001";
		if(M.cmps(branch,"803")==0) return "001";
		if( appNo.charAt(0) == 'S' ) return "001";
				GetRegionCode grc = new GetRegionCode();
       	return grc.getRegionCode(branch);
	}
}
