package layout.bean.cunderwrite;

import manit.Masic;
import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between AatransYYYYMMBean and a Record of aatransYYYYMM@cunderwrite.
public class AatransYYYYMMRecord {
	public static Record getRecord(AatransYYYYMMBean bean) {
		return BeanRecord.toRecord(bean, "aatransYYYYMM@cunderwrite");
	}

	/**
	 * A null record, or one whose layout already has a dummy field, goes to toBean unchanged. Only
	 * other layouts are rebuilt.
	 */
	public static AatransYYYYMMBean getAatransYYYYMMBean(Record record) {
		// a full card (layout.underwrite.Raatransyyyymm.getRecord(cardCode)) has its body in fields
		// of its own: its bytes laid over the table record put that body into dummy
		if (record != null && !record.layout().hasField("dummy")) {
			Record table = new Record(Masic.layout("aatransYYYYMM@cunderwrite"));
			// The raw bytes are copied across, so byte positions, not field names, decide which
			// table field each part lands in.
			table.putBytes(record.getBytes());
			record = table;
		}
		return (AatransYYYYMMBean) BeanRecord.toBean(record, AatransYYYYMMBean.class);
	}
}
