import java.io.FileInputStream;

import manit.Masic;
import manit.Mrecord;

class CheckHR_02 {
	public static void main(String[] args) {
		try{
			FileInputStream fin = new FileInputStream("HR_0210052013.csv");
			byte[] buf = new byte[fin.available()];
			fin.read(buf);
			String txt = new String(buf);
			String[] id = txt.split("\n");
			Mrecord prs = Masic.opens("person@mstperson");
			prs.start(1);
			Mrecord name = Masic.opens("name@mstperson");
			name.start(1);
			Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
			ordmast.start(1);
			Mrecord indmast = Masic.opens("indmast@mstpolicy");
			indmast.start(1);
			Mrecord whlmast = Masic.opens("whlmast@mstpolicy");
			whlmast.start(1);
			for (int i=0;i<id.length;i++) {
				// The last character of each line is dropped, so a line such as "1234\r" is looked
				// up as "1234"; an empty line makes substring throw, which ends the run through
				// the catch.
				String idno = id[i].substring(0,id[i].length()-1);
				System.out.println(id[i]);
				boolean b = prs.equal(idno);
				if (b) {
					System.out.println("FOUND : IDNO  --> "+idno);
					// Each scan runs only while the positioned record still carries the key being
					// followed, so it stops at the first record that belongs to another person or
					// name.
					for (b = name.equal(prs.get("personID"));b && name.get("personID").compareTo(prs.get("personID"))==0;b = name.next()) {
						boolean b1 = ordmast.equal(name.get("nameID"));
						for (;b1 && name.get("nameID").compareTo(ordmast.get("nameID"))==0;b1=ordmast.next())
							System.out.println("O - "+ordmast.get("policyNo")+" "+ordmast.get("policyStatus1"));
						b1 = indmast.equal(name.get("nameID"));
						for (;b1 && name.get("nameID").compareTo(indmast.get("nameID"))==0;b1=indmast.next())
							System.out.println("I - "+indmast.get("policyNo")+" "+indmast.get("policyStatus1"));
						b1 = whlmast.equal(name.get("nameID"));
						for (;b1 && name.get("nameID").compareTo(whlmast.get("nameID"))==0;b1=whlmast.next())
							System.out.println("W - "+whlmast.get("policyNo")+" "+whlmast.get("policyStatus1"));
					}
				}
			}
		}catch(Exception e) { System.out.println("e- "+e.getMessage());}
	}
}
