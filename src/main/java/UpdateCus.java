/*
 * Starting from customer key args[0], copies each customer's customerID into the matching person
 * record. The person is found by referenceID under key 1. The copy happens only when M.itis
 * reports the person's customerID as '0' or ' '. Start and end times are printed around the scan.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

class UpdateCus {
	public static void main(String[] args) {
		Mrecord cus = Masic.opens("customer@mstperson");
		Mrecord peson = Masic.opens("person@mstperson");
		peson.start(1);

		int s = 0;

		System.out.println("Start - "+M.systime());
		boolean bc = cus.equalGreat(args[0]);
		while (bc) {

			if (peson.equal(cus.get("referenceID"))) {
				if (M.itis(peson.get("customerID"), '0') || M.itis(peson.get("customerID"), ' ')){
					peson.set("customerID", cus.get("customerID"));
					peson.update();
				}
			}

			s++;
			// The current customerID is printed only once, when the counter reaches exactly
			// 100000.
			if (s == 100000) {
				System.out.println("last - " + cus.get("customerID"));
			}
			bc = cus.next();
		}
		
		System.out.println("End - "+M.systime());

		cus.close();
		peson.close();

	}

}
