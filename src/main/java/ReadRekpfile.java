import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class ReadRekpfile {
	public static void main(String argv[]){
		new ReadRekpfile();
	}

	ReadRekpfile(){
		readData();
	}

	public void readData(){
		try{
			// The output file is truncated on each run and lists each updated policyNo on its own
			// line.
			FileOutputStream rekpfile = new FileOutputStream("/tmp/rekpfile.txt");
			Mrecord rekp = Masic.opens("rekpfile@cunderwrite");
			Mrecord orctrl = Masic.opens("orctrl@receipt");

			rekp.start(1);
			int count = 0;
			// Only rekpfile rows whose policyDate is 00000000 are visited; key 1 is expected to
			// lead with policyDate.
			for(boolean next = rekp.equalGreat("00000000"); next ; next = rekp.next()){
				if(rekp.get("policyDate").compareTo("00000000") != 0) break;
				String receipt = rekp.get("receipt");

				System.out.println("rekpfile receipt >>>> "+rekp.get("policyNo")+" "+rekp.get("receipt")+" = "+rekp.get("reserve"));
				// The receipt number is looked up in orctrl, and rows with no matching receipt are
				// left unchanged.
				if(orctrl.equal(receipt)){
                    System.out.println("payDate : "+orctrl.get("payDate"));
					// Only receipts paid on this exact date are updated.
					if(orctrl.get("payDate").compareTo("25570217") == 0){
						System.out.println("Count >>>>> "+(++count));
						System.out.println("payDate >>>>> "+orctrl.get("payDate"));
						// Sets reserve to 3 and writes it back in place while the scan keeps
						// moving forward.
						rekp.set("reserve","3");
						rekp.update();
						rekpfile.write(M.utos(rekp.get("policyNo")+"\n"));
					}
				}
			}
		}catch(Exception e){
            System.out.println("ERROR : "+e.getMessage());
        }
    }
}
