/*
 * Copies every record of a universal source file into an empty target, field by field using the
 * source layout's names, and sets rspSum, rspPremium and rsp_EM to zero strings on each copy.
 */
import manit.Masic;
import manit.Mrecord;

class RunReformatFile {

	public static void main(String[] s) {
		
		String fsour = s[0]; 
		String ftar = s[1];
		
		try {

			Mrecord sour = Masic.opens(fsour+"@universal");
			Mrecord tar = Masic.opens(ftar+"@universal");
			
			// A target that already holds data is not written; only its size is printed.
			if(tar.fileSize() > 0) {
				System.out.println("new file ==> "+ftar+"  "+tar.fileSize());
				return;
			}
			
			boolean b = sour.first();
			while (b) {
				String[] name = sour.copy().layout().fieldName();
				for(int i=0;i<name.length;i++) {
					tar.set(name[i], sour.get(name[i]));
				}
				tar.set("rspSum", "000000000");
				tar.set("rspPremium", "000000000");
				tar.set("rsp_EM", "000");
				tar.insert();
				b = sour.next();
			}
			
		} catch (Exception e) {
			System.out.println("Error - : "+e.getMessage());
		 }
	}
}
