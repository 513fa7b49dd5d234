/*
 * Reads temporary policy numbers from /tmp/<name>.csv, one per line, and writes a colon-separated
 * report to /tmp/TEMP.txt with refusal, address and accounting details for each. readFile loads
 * every line into v before searchData opens the files. searchData then looks each line up in
 * nbapplication, followed by refuse, refusestore, nbaddress and unwtoacc. The name comes from the
 * first command-line argument.
 */
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.cfile.TempFile;

public class ReadGetRefuseID{
	TempFile temp;
	public static void main(String [] args){
		new ReadGetRefuseID(args[0]);
	}
	ReadGetRefuseID(String in){
		readFile(in);
	}
	Vector v = new Vector();
	Vector t = new Vector();
	Mrecord refuse;
	Mrecord refuseStore;
	Mrecord nbapp;
	Mrecord nbaddress;
	Mrecord unwtoacc;
	public void readFile(String in){
		try{
				// Each line is kept whole, so any extra fields or spaces become part of the lookup
				// key.
				RandomAccessFile r = new RandomAccessFile("/tmp/"+in+".csv","r");
				String a = "";
				int rec = 0;
				String n = "";
				for(a = r.readLine(); a!=null; a=r.readLine()){
					v.add(a);
				}
				searchData(v,in);
		}catch(Exception e){
			System.out.println("ERROR : "+e.getMessage());
			e.printStackTrace();
		}
	}
	String policyNo = "";
	String nameID = "";
	FileOutputStream fout = null;
	public void searchData(Vector v,String in){
		try{	 		
			System.out.println("========= updateData ========="+in);
			// open master file
			refuse = Masic.opens("refuse@cunderwrite");
			refuse.start(1);
			refuseStore = Masic.opens("refusestore@cumis");
			refuseStore.start(1);
			nbapp = Masic.opens("nbapplication@cbranch");
			nbaddress = Masic.opens("nbaddress@cbranch");
			unwtoacc = Masic.opens("unwtoacc@accountbranch");
			unwtoacc.start(1);
			fout = new FileOutputStream("/tmp/TEMP.txt");
			int x = 0;
			// The header and every data line end with bytes 13 and 10, a CR LF pair.
			fout.write(M.utos("tempPolicyNo:refuseID:runningID"));
			fout.write(13);
			fout.write(10);
			System.out.println("size "+v.size());
			for(x = 0; x<v.size(); x++){
				String a = "";
				String line      = "";
				String rec       = "";
				String refuseID="";
				String runningID="";
				String cancelDate = "";
				String [] adr = {"",""};
				a = (String)v.elementAt(x);
				System.out.println("tempPolicyNo +"+a);
				// Lines with no matching nbapplication record are skipped; each other line
				// produces exactly one output line.
				boolean f = nbapp.equal(a);
				if(f){
					String appNo = nbapp.get("applicationNo");
					String payDate = nbapp.get("payDate");
					String sumI = nbapp.get("totalPremium");
					// The refusal is found by applicationNo, and its refuseId then finds runningID
					// in refusestore; a miss at either step leaves the later fields empty.
					f = refuse.equal(appNo);
					if(f){
						refuseID = refuse.get("refuseId");
						cancelDate = refuse.get("cancelDate");
						System.out.println("DEV + "+a+" : "+nbapp.get("applicationNo")+" "+refuseID);
						f = refuseStore.equal(refuseID);
						if(f){
							runningID = refuseStore.get("runningID");					
						}
					}
					// The address key is the policy number followed by "I" and "1"; when no record
					// matches, both address fields stay empty.
					String keyNbaddress = a+"I"+"1";
					f = nbaddress.equal(keyNbaddress);
					if(f){
						System.out.println("Key ------------ + : "+keyNbaddress);
						adr = AddressFnc.format2LineAddress(nbaddress.get("address"),nbaddress.get("tumbon"));
						// The zip code is appended to the second address line.
						adr[1] = adr[1]+" "+nbaddress.get("zipCode");
					}
					f = unwtoacc.equal(a);
					String d = "";
					String docNo = "";
					if(f){
						System.out.println("unwtoacc ------------"+a);
						d = unwtoacc.get("documentDate");
						docNo = unwtoacc.get("documentNo");
					}
					// Values that no lookup found are written as empty strings, so every line
					// keeps the same ten-field layout.
					line = a+":"+
						M.stou(docNo)+":"+
						d+":"+
						adr[0]+":"+
						adr[1]+":"+
						refuseID+":"+
						runningID+":"+
						payDate+":"+
						sumI+":"+
						cancelDate;
					fout.write(M.utos(line));
					fout.write(13);
					fout.write(10);
				}
			}
		}catch(Exception e){
			System.out.println("ERROR : "+e.getMessage());
			e.printStackTrace();
		}
	}	
}
