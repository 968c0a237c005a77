/*
 * An IdRef that also carries the ad unit string, so two references match only when id, kind and
 * unit id all match.
 */
package refs;

/**
 * An ad unit: its numbered reference plus the unit id the ads SDK loads.
 */
public final class AdUnitRef extends IdRef {
    public final String unitId;

    public AdUnitRef(int id, int kind, String unitId) {
        super(id, kind);
        this.unitId = unitId;
    }

    @Override
    public boolean equals(Object o) {
        // super.equals returns false unless o has exactly this class, so the cast only runs on an
        // AdUnitRef.
        return super.equals(o) && unitId.equals(((AdUnitRef) o).unitId);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + unitId.hashCode();
    }
}
