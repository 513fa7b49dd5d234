package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Oic2553Bean and a Record of oic2553@cunderwrite.
public class Oic2553Record {
	public static Record getRecord(Oic2553Bean bean) {
		return BeanRecord.toRecord(bean, "oic2553@cunderwrite");
	}

	public static Oic2553Bean getOic2553Bean(Record record) {
		// The cast throws ClassCastException if toBean returns something other than an
		// Oic2553Bean.
		return (Oic2553Bean) BeanRecord.toBean(record, Oic2553Bean.class);
	}
}
