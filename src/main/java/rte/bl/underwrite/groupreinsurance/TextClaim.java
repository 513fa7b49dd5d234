/*
 * Writes every record of a data file to a fixed-width text file, one line per record. Each field
 * is padded to the length its layout declares and encoded as TIS-620. main picks the source and
 * destination from zero, one or two arguments and prints any error message.
 */
package rte.bl.underwrite.groupreinsurance;

import java.io.FileOutputStream;

import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class TextClaim {
	public TextClaim(String srcFile,String desFile) throws Exception {

 		FileOutputStream fileout = new FileOutputStream(desFile, false);
 		
        Mrecord mrt = CFile.opens(srcFile);
        boolean loop = mrt.first();
        // An empty source stops here, after the destination has already been opened with append
        // false and so truncated.
        if(!loop) throw new Exception("not data");
        String[] fieldname = mrt.layout().fieldName();
			
		int rsCount =0;
		while(loop) {
			int fieldIdx = 0;
			// write every field padded to its layout length
			while(fieldIdx < fieldname.length) {
                int len = mrt.layout().length(fieldname[fieldIdx]);
                String str = mrt.get(fieldname[fieldIdx]);
				// Fitting each field to its layout length keeps the columns lined up from one line
				// to the next.
				fileout.write(TextUtility.fillString(str, len, false).getBytes("TIS-620"));
				fieldIdx++;
				if(fieldIdx>=fieldname.length)
					break;
			}
		    fileout.write('\n');
		    loop = mrt.next();
		};
	}

	public static void main(String[] args) {
		try{
			// With one argument the output goes to data.txt in the working directory; any count
			// other than one or two uses the built-in defaults.
			if(args.length==1)  new TextClaim(args[0], "data.txt");
			else if(args.length ==2)  new TextClaim(args[0], args[1]);
			else         new TextClaim("claim@groupreinsurance", "/logfile/batch/claim_reins.txt");

		}catch(Exception e){
			System.out.println("ERROR ==>"+e.getMessage());
		}
	}

}
