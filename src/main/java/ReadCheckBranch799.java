import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class ReadCheckBranch799 {
    public static void main(String[] args) {
    	new ReadCheckBranch799(args[0],args[1]);
	}
    ReadCheckBranch799(String planCode,String branch) {
      readData(planCode,branch);
	}
   /**
    * Writes planCode_branch.csv from branch-799 applications on the given plan whose origin
    * seller's parent strID carries the given branch code at characters 6 to 8.
    */
   public void readData(String planCode,String branch) {
		try {
			FileOutputStream fout = new FileOutputStream(planCode+"_"+branch+".csv");
			Mrecord naput = Masic.opens("nbapplication@cbranch");
			naput.start(4);
			Mrecord dis =Masic.opens("distributor@cunderwrite");
			boolean b = naput.equalGreat("799");
			int count = 0;
			String s = "";
			// stops at the first application whose case owner branch is not 799
			while(b && naput.get("caseOwnerBranch").compareTo("799")==0) {
			      if(!M.itis(naput.get("policyNo"),'0')) {
			    	  if(naput.get("planCode").compareTo(planCode)==0) {	  
			    		  if(dis.equal(naput.get("originSalesID"))) {
			    			  System.out.println("=== "+dis.get("parentStrID"));
			    			  String x = dis.get("parentStrID").substring(6,9);
			    			  if(x.compareTo(branch)==0) {
			    			  System.out.println(">>>> "+naput.get("tempPolicyNo")+" : "+x+" = "+count);
			    			  // count is raised first, so numbering starts at 1; these lines end
			    			  // with LF only.
			    			  count++;
			    			  fout.write(M.utos(count+":"+naput.get("policyNo")+":"+naput.get("planCode")+":"+naput.get("totalPremium")+"\n"));
			    			  }
			    		  }
			    	  }
			      }
			   b = naput.next();
			}
		}catch(Exception e) {System.out.println("ERROR : "+e.getMessage());}
   }
}
