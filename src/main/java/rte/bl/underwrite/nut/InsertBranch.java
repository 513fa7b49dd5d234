/*
 * Reads application numbers, one per line, from a text file and looks each up with
 * NewTransactionClient.searchByApplicationNo. For a found number it writes "applicationNo:branch"
 * to filemm6.txt. When the search returns an empty vector, it writes just the number.
 */
package rte.bl.underwrite.nut;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Record;

import utility.underwrite.NewTransactionClient;

public class InsertBranch {
InsertBranch(){
	readFile();
}

public static void main(String[] args){
	new InsertBranch();
}

public void readFile(){
	try{
		int count = 1;
		RandomAccessFile raf = new RandomAccessFile("/home/appuser/Desktop/mm6.txt","r");
		
		String line = raf.readLine();
		FileOutputStream out = new FileOutputStream("filemm6.txt");
		while(line!=null){		
			// Trimming before the search makes padded lines match.
			line = line.trim();
			Vector result = NewTransactionClient.searchByApplicationNo(line);				
			Record rec = null;
			
			System.out.println("size : "+result.size());
			if(result.size()>0){
				// The element at index 1 of the result vector is the one whose branch is written.
				rec = (Record)result.get(1);
				System.out.println(rec.get("branch"));
				System.out.println("Line >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> "+line+":"+rec.get("branch"));
				out.write(M.utos(line+":"+rec.get("branch")+"\n"));
				System.out.println("Count >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> "+count);
				
				// Both paths read the next line, so the loop ends only when readLine returns null.
				// count rises only for found numbers.
				line = raf.readLine();
				count++;
			}else{
				System.out.println("Error >>>>>>>>>>>>>>>>>>>>>>>>> "+line);
				out.write(M.utos(line.trim()+"\n"));
				
				line = raf.readLine();
			}			
		}
		
		
		out.close();
		
	}catch(Exception e){
		System.out.println("Error : "+e.getMessage());
	}
}
}
