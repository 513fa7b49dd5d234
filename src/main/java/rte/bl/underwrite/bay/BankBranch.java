/*
 * Loads bank branch rows from the colon-separated text file bayEMP.txt into bankbranch, each with
 * bankCode 025. Run through main, the constructor loads the file. Lines with fewer than sixteen
 * fields are written to errBayEMP.txt and skipped.
 */
package rte.bl.underwrite.bay;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class BankBranch {

    BankBranch(){
	System.out.println("Construture");
	loadTable();
    }

    public static void main(String argv[]){
	System.out.println("Main");
	new BankBranch();
    }

    public void loadTable(){
	Mrecord	br;
	int	loop,lerr;
	String	inrec,ins[];
	RandomAccessFile inf;
	FileOutputStream err;
	
	try{
	    br = Masic.opens("bankbranch@adc");
	    loop = 0;
	    lerr = 0;
	    inf = new RandomAccessFile("bayEMP.txt","r");
	    inrec = inf.readLine();
	    err = new FileOutputStream("errBayEMP.txt");
	    while(inrec != null){
		loop ++;
		System.out.println("I : "+loop);
		ins = inrec.split(":");
		// Index 15 is read below, so shorter lines would throw; they are logged instead.
		if(ins.length < 16){
		    err.write((inrec+"\n").getBytes());
		    inrec = inf.readLine();
		    continue;
		}
		// Values sit at the odd positions 1 through 15 of the split line.
		br.set("bankCode","025");
		// The branch code is set to a length of three.
		br.set("bankBranchCode",M.setlen(ins[1],3));
		// The first four characters of the converted name are dropped.
		br.set("bankBranchName",new String(M.utos(ins[3].trim())).substring(4));
		br.set("engBranchName","");
		br.set("address",new String(M.utos(ins[5].trim())));
		if(ins[7] != null && ins[7].trim().length() > 0)
		    br.set("street",new String(M.utos(ins[7].trim())));
		else
		    br.set("street","");
		br.set("tumbon",new String(M.utos(ins[9].trim())));
		br.set("amphur",new String(M.utos(ins[11].trim())));
		br.set("province",new String(M.utos(ins[13].trim())));
		br.set("zipCode",ins[15]);
		br.set("clearing","");
		br.set("SME_id","");
		br.set("SME_name","");
		br.set("AM","");
		br.set("salesCo","");
		br.insert();
		inrec = inf.readLine();
	    }
	    err.close();
	    
	}catch(Exception e){ System.out.println("err : "+e.getMessage());
	}
    }
    
}
