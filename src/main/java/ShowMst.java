/*
 * Finds the ordmast record keyed a[0] and prints its contactAddressID, then the address and phone
 * number looked up under that ID.
 */
import manit.Masic;
import manit.Mrecord;

class ShowMst {
	public static void main(String[] a) {
		Mrecord o = Masic.opens("ordmast@mstpolicy");
		Mrecord add = Masic.opens("address@mstperson");
		Mrecord telephone = Masic.opens("telephone@mstperson");
		if (o.equal(a[0])) {
			System.out.println("ord - " + o.get("contactAddressID"));
			if (add.equal(o.get("contactAddressID")))
				System.out.println("ad - " + add.get("address"));
			if (telephone.great(o.get("contactAddressID")))
				System.out.println("ph - " + telephone.get("phoneNo"));
		}
		o.close();
		add.close();
		telephone.close();
	}
}
