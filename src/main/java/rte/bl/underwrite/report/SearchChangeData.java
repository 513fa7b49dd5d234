/*
 * Reports changes in one month's daily policy file in batches of up to 500 policies. Each batch
 * starts from the policy number stored in policyNo<yyyymm>.txt and writes back the policy it
 * stopped on, so repeated runs step through the month. For each policy that is not type 'R',
 * helpers find a claim approval date, a yellow-card date and two bankruptcy dates, keeping each
 * only if it falls between the document receive date and the effective date. A line goes to
 * dataclaim_<yyyymm>_<start>.txt when any of these dates is set, unless the yellow card's employee
 * matches the application's underwriter. Each helper returns "00000000" for a date it finds
 * outside that range or does not find.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.ClientYC;

public class SearchChangeData{
    String yyyymm;
    Mrecord claim;
    Mrecord who;
    TempFile tmp;
    FileOutputStream fout = null;
    FileOutputStream fout2 = null;
    SearchChangeData(String yyyymm){
        // Any exception from search is printed and swallowed, so the constructor always returns
        // normally.
        try{search(yyyymm);}
        catch(Exception e){
            System.out.println("err = "+e.getMessage());
        }
    }
    
    void search(String YYYYMM) throws Exception{
        yyyymm = YYYYMM;

        String firstF="";
        // The resume file must already exist; its first line is the policy number the scan starts
        // from.
        RandomAccessFile policyFile = new RandomAccessFile("policyNo"+yyyymm+".txt","r");
        firstF =policyFile.readLine();
        int count=0;    
	 	Vector v = new Vector();	    
        
        who = CFile.opens("whodone@cunderwrite");
	    fout = new FileOutputStream("dataclaim_"+yyyymm+"_"+firstF+".txt");

	    claim = CFile.opens("claim@cclaim");
	    Mrecord daily = CFile.opens("daily"+yyyymm+"@cunderwrite");
	    // Key number 1 is selected before great(firstF), so the scan and next follow that key.
	    daily.start(1);
        String st;
        st = "policyNo:insuredName:effectiveDate:claimDate:ycDate:insolvent1:insolvent2:queueDate:approveDate:unw:ic";
 	    fout.write(M.utos(st));
		fout.write(13);fout.write(10);
		
 	    for(boolean b = daily.great(firstF); b ; b = daily.next()){
	        if(daily.get("policyType").charAt(0)=='R') continue;

	        String effectiveDate="";
	        effectiveDate=yyyymm+daily.get("policyDate");
	        String yymm="";
	        // A yymm shorter than four characters becomes "0000", and the job and appln files are
	        // then opened under that name.
	        if(daily.get("yymm").trim().length()<4) yymm="0000";
	        else yymm=daily.get("yymm");
	        String qDate = docDate(yymm,daily.get("applicationNo"));
	        String claimDate = claimDate(daily.get("policyNo"),qDate,effectiveDate);
	        String[] ycDate = ycDate(daily.get("idNo"),qDate,effectiveDate);
	        String[] insolvent = insolvent(daily.get("idNo"),yymm,daily.get("applicationNo"),qDate,effectiveDate);
	        // The policy is skipped when the claim date, the yellow-card date and both bankruptcy
	        // dates are all still the zero-filled default.
	        if(!(M.itis(claimDate,'0')
	            &&M.itis(ycDate[0],'0')
	            &&M.itis(insolvent[0],'0')
	            &&M.itis(insolvent[1],'0')
	        )){
	        	String ic = "";
	        	if(who.equal(ycDate[1].trim())){
	        		ic = who.get("employeeNo");
	        	}
	        	// The line is dropped when the whodone employee number equals the application's
	        	// underwriter, which includes the case where both are empty.
	        	if(ic.equals(insolvent[2]))continue;
			    st = daily.get("policyNo")
			         +":"
			         +daily.get("insuredName")
			         +":"
			         +DateInfo.formatDate(1,daily.get("effectiveDate"))
			         +":"
			         +DateInfo.formatDate(1,claimDate)
			         +":"
			         +DateInfo.formatDate(1,ycDate[0])
			         +":"
			         +DateInfo.formatDate(1,insolvent[0])
			         +":"
			         +DateInfo.formatDate(1,insolvent[1])
			         +":"
			         +DateInfo.formatDate(1,qDate)
			         +":"
			         +DateInfo.formatDate(1,(yyyymm+daily.get("policyDate")))
			         +":"
			         +insolvent[2]
			         +":"
			         +ic
			         ;
	 	        fout.write(M.utos(st));
			    fout.write(13);fout.write(10); 
			}
	      	// count includes every non-'R' policy examined, whether or not it produced a line, so
	      	// each run handles at most 500.
	      	count ++;
			if(count==500)	break;
	    }
	    System.out.println("start="+firstF+"    end="+daily.get("policyNo"));
	    // The resume file is overwritten with the policy number daily is now positioned on, and
	    // the next run starts from there.
	    fout2 = new FileOutputStream("policyNo"+yyyymm+".txt");
        st = daily.get("policyNo");
 	    fout2.write(M.utos(st));
		fout2.write(13);fout2.write(10);
	    

    }
    
    /**
     * Looks for a claim keyed "AO" plus the policy and, if that fails, "DO" plus the policy,
     * accepting a row only if its policyNo equals pol. okDate is returned only when qDate <=
     * okDate <= eDate, both bounds inclusive.
     */
    String claimDate(String pol,String qDate,String eDate)throws Exception{
        String cDate = "00000000";
        if(claim.great("AO"+pol) 
           && claim.get("policyNo").equals(pol)){
            cDate = claim.get("okDate");		    
        }else if(claim.great("DO"+pol) 
                 && claim.get("policyNo").equals(pol)){
            cDate = claim.get("okDate");		    
        }
        if(M.cmps(cDate,qDate)>=0
           && M.cmps(cDate,eDate)<=0){
            return cDate;
        }else{
            return "00000000";
        }
    }
    
    String[] ycDate(String id,String qDate,String eDate){
        String[] yc = {"00000000","0000000"};
   	    Vector v = ClientYC.getYCInDetail(true,id);
		if(v!=null && v.size()!=0){
			// the last yellow card dated inside the range wins
			for(int i=0;i<v.size();i++){
		    	Object[] o = (Object []) v.elementAt(i);
		        if(M.cmps((String)o[3],qDate)>=0
		           && M.cmps((String)o[3],eDate)<=0){
					yc[0] = (String)o[3];
					// Element 8 is the value that search trims and looks up in whodone to get the
					// employee number.
					yc[1] = (String)o[8];
			    }
		    }
		}
	    return yc;
    }
    
    /**
     * Reads the insured's name and underwriter from the application record, or uses empty strings
     * if that record is missing. It then asks the remote GetBankrupt service with the id and one
     * name pair; a nonzero status gives two zero dates but still returns the underwriter.
     */
    String[] insolvent(String id,String yymm,String appln,
                       String qDate,String eDate)throws Exception{
        String n=""; 
        String f=""; 
        String ic=""; 
        Mrecord client = CFile.opens("appln"+yymm+"@cunderwrite");
        if(client.equal(appln)){
            n=client.get("firstName"); 
            f=client.get("lastName"); 
            ic=client.get("underwriter");
        }
        client.close();                
        Vector v = new Vector();
		String name[] = {n,f};//firstName , lastname 
		v.addElement(name);
		
		Result res = PublicRte.getResult("blmaster"
	      	                    	,"rte.bl.underwrite.preunderwrite.GetBankrupt"
		       						,new Object[]{id,v});
        if(res.status()!=0) return new String[] {"00000000","00000000",ic};			    
		String[] index = (String[])res.value();
			    
		String ins1="00000000";
		String ins2="00000000";
        // Each returned bankruptcy date is kept only when it lies within qDate to eDate, both
        // bounds inclusive.
        if(M.cmps(index[0],qDate)>=0
           && M.cmps(index[0],eDate)<=0){
            ins1=index[0];
        }
        if(M.cmps(index[1],qDate)>=0
           && M.cmps(index[1],eDate)<=0){
            ins2=index[1];
        }
        return new String[] {ins1,ins2,ic};
    }
    
    String docDate(String yymm,String appln)throws Exception{
        Mrecord job = CFile.opens("job"+yymm+"@cunderwrite");
        // The first job row of this application with process 02 gives the receive date;
        // the scan stops at the first row of another application.
        for(boolean b=job.great(appln);b && job.get("applicationNo").equals(appln);b=job.next()){
            if(job.get("processNo").equals("02")){ 
                String d = job.get("psReceiveDate");
                job.close();
                return d;
            }
        }
        // The job file is closed on both exits; without a process-02 row the zero date is
        // returned.
        job.close();
        return "00000000";
    }
    
    public static void main(String args[]){
        new SearchChangeData(args[0]);
    }
}
