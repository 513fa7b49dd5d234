package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmpayinBean and a Record of dmpayin@cunderwrite.
public class DmpayinRecord {
	/**
	 * The compiler does not check this layout string against DmpayinBean.
	 */
	public static Record getRecord(DmpayinBean bean) {
		return BeanRecord.toRecord(bean, "dmpayin@cunderwrite");
	}

	public static DmpayinBean getDmpayinBean(Record record) {
		return (DmpayinBean) BeanRecord.toBean(record, DmpayinBean.class);
	}
}
