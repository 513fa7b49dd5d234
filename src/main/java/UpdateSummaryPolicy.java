/*
 * Copies data_2.csv line by line into sum_data2.txt as pipe-separated records, skipping rows whose
 * client field makes ClientYC.haveYC return true. Three date fields are reformatted and the first
 * value from UnwCondition.upsum is appended to each record. All the work runs in the constructor,
 * and main only builds the object and prints any exception message.
 */
import insure.UnwCondition;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;

import utility.support.DateInfo;
import utility.underwrite.ClientYC;

public class UpdateSummaryPolicy{
	FileOutputStream fout;
	UpdateSummaryPolicy() throws Exception {
		String [] typeAr = {"D","A"};
		String [] statusAr = {"O","I","W"};
		 int count = 0;
		fout = new FileOutputStream("sum_data2.txt");
				
				RandomAccessFile in = new RandomAccessFile("data_2.csv","r");
				String s = in.readLine();
				while(s != null) {
					// Pipes become colons so either separator splits the same way; each row needs
					// at least 14 fields.
					s		=	s.replace('|',':');
					String temp[] = s.split(":");
					if(!ClientYC.haveYC(temp[1])) {
						String tt[]		= UnwCondition.upsum(temp[7],temp[5],temp[6]);
							// The counter rises before the record is built, so rows that later
							// fail in the try block are still counted.
							count++;
							String x;
							try {
								// If formatting or writing throws, the row is logged with its
								// three date fields and left out of the output.
								x = temp[0]+"|"+temp[1]+"|"+temp[2]+"|"+temp[3]+"|"+DateInfo.formatDate(1,temp[4])+"|"
										+temp[5]+"|"+temp[6]+"|"+temp[7]+"|"+DateInfo.formatDate(1,temp[8])+"|"+temp[9]+"|"+temp[10]+"|"+temp[11]+"|"
										+DateInfo.formatDate(1,temp[12])+"|"+temp[13]+"|"+tt[0];
									
								fout.write(M.utos(x));
								// Each record ends with CR LF.
								fout.write(13);
								fout.write(10);
							}catch(Exception ex) {
								System.out.println("Error "+ex.getMessage()+"  "+temp[4]+"  "+temp[8]+"  "+temp[12]);
							}
						}
					s = in.readLine();
				}
		
		System.out.println("count="+count);
	}
	public static void main(String[] args) {
		try{
			new UpdateSummaryPolicy();
		}catch(Exception e) {
			System.out.println("Error = "+e.getMessage());
		}
	}
}
