package layout.bean.adc;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between MapsmeBean and a Record of mapsme@adc.
public class MapsmeRecord {
	public static Record getRecord(MapsmeBean bean) {
		return BeanRecord.toRecord(bean, "mapsme@adc");
	}

	/**
	 * The cast holds only if toBean returns an instance of the class passed to it.
	 */
	public static MapsmeBean getMapsmeBean(Record record) {
		return (MapsmeBean) BeanRecord.toBean(record, MapsmeBean.class);
	}
}
