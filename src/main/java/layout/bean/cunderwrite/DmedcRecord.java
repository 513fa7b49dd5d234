package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmedcBean and a Record of dmedc@cunderwrite.
public class DmedcRecord {
	public static Record getRecord(DmedcBean bean) {
		// The layout name must match the layout DmedcBean models.
		return BeanRecord.toRecord(bean, "dmedc@cunderwrite");
	}

	public static DmedcBean getDmedcBean(Record record) {
		return (DmedcBean) BeanRecord.toBean(record, DmedcBean.class);
	}
}
