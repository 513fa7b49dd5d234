package layout.bean.adc;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between EntryTTBean and a Record of entryTT@adc.
public class EntryTTRecord {
	public static Record getRecord(EntryTTBean bean) {
		// The layout name must match the row type of EntryTTBean.
		return BeanRecord.toRecord(bean, "entryTT@adc");
	}

	public static EntryTTBean getEntryTTBean(Record record) {
		// The cast throws ClassCastException on any other type.
		return (EntryTTBean) BeanRecord.toBean(record, EntryTTBean.class);
	}
}
