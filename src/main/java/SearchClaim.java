import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class SearchClaim {
	
	FileOutputStream fout;
	SearchClaim(String date) throws Exception {
		
		Mrecord claim = CFile.opens("claim@cclaim");
		
		String type[] = {"D", "A"};
		String substatus[] = {"O", "I", "W"};
		
		int c = 0;
		RandomAccessFile smry = new RandomAccessFile("SUMMARY_POLICY.csv","r");
		FileOutputStream fo = new FileOutputStream("claim_original.txt");
		String t = smry.readLine();
		while(t != null){
			String data[] = t.replace('|',':').split(":");
			
			boolean found = false;
			// Each type and substatus pair is tried with its own key prefix until the policy is found.
			for(int j=0;j<type.length&&!found;j++){
				for(int i=0;i<substatus.length;i++){
					// great lands on the first key at or after the prefix, which may belong to
					// another policy, so the policyNo field confirms the match.
					if(!claim.great(type[j]+substatus[i]+data[0])) continue;
					if(claim.get("policyNo").equals(data[0])){
						found = true;
						fo.write(M.utos(data[0]+":"+data[1]+":"+data[2]+":"+data[3]));
						fo.write((char)13);
						fo.write((char)10);
						// break leaves the substatus loop, and found stops the type loop, so each
						// line is written at most once.
						break;
					}
				}
			}
			
			t = smry.readLine();
		}
		System.out.println("count="+c);
	}
	
	
	public static void main(String args[]){
		try {
			new SearchClaim(args[0]);
		}
		catch (Exception ex) {
			System.out.println("Error = "+ex.getMessage());
		}
	}
}
