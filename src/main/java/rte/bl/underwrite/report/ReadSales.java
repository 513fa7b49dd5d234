/*
 * Copies fileQupTup.txt to fileQupTup2.txt line by line, splitting each on ":". The seventh field
 * is replaced with the sales person's personID when that ID exists in person@sales, and the line
 * is rejoined with CR LF endings.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class ReadSales {
    FileOutputStream fout;

    public ReadSales() throws Exception {
    	FileOutputStream fout =  new FileOutputStream("fileQupTup2.txt");
    	 RandomAccessFile infile = new RandomAccessFile("fileQupTup.txt","r");
    	 Mrecord person =CFile.opens("person@sales");
        // RandomAccessFile.readLine maps each byte to one char without charset decoding.
        String input = infile.readLine();
        while(input!=null){
        	String[] temp = input.split(":");
        	String out = "";
        	// the seventh field holds a sales ID, replaced by its person ID
        	if(temp.length>6){
        		if(person.equal(temp[6])){
        			temp[6] = person.get("personID");
        		}
        	}
        	// Every field is followed by ":", so "a:b" is written as "a:b:". split also drops
        	// trailing empty fields, so "a:b::" becomes "a:b:".
        	for(int i =0;i<temp.length;i++){
        		out = new StringBuffer().append(out).append(temp[i]).append(":").toString();
        	}
        	
        	fout.write(M.utos(out));
			fout.write(13);
			fout.write(10);
        	input = infile.readLine();
        	
        }
    }
}
