package rte.bl.billingcollection.epayment.serviceintegration;

import java.util.ArrayList;

import layout.bean.collection.QrcollectionbraXXXYYYYBean;

import manit.Masic;
import manit.Mrecord;
import manit.rte.UserInfo;

import rte.bl.dataaccess.BeanRecord;

/**
 * E-payment (QR) collections: doProcess({sectionCode, reference, fromDate, toDate}) gives
 * {Boolean, ArrayList of the collections (QrcollectionbraXXXYYYYBean, as SearchNbapplication
 * reads them) of the reference between the dates} from qrcollection@collection.
 */
public class EpaymentService
{
	public Object[] doProcess(UserInfo user, Object[] p)
	{
		ArrayList list = new ArrayList();
		Mrecord m = Masic.opens("qrcollection@collection");
		// A file that fails to open answers FALSE with an empty list.
		if (m.lastError() != 0)
			return new Object[] { Boolean.FALSE, list };
		// String.valueOf turns a null element into "null", which matches no row.
		String ref = String.valueOf(p[1]).trim(), from = String.valueOf(p[2]), to = String.valueOf(p[3]);
		for (boolean ok = m.first(); ok; ok = m.next())
			if (m.get("reference").trim().equals(ref) && m.get("payDate").compareTo(from) >= 0 && m.get("payDate").compareTo(to) <= 0)
				list.add(BeanRecord.toBean(m, QrcollectionbraXXXYYYYBean.class));
		return new Object[] { Boolean.TRUE, list };
	}
}
