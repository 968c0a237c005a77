/*
 * A marker contract for the media player that adds no members to BaseContract.
 */
package app.media.player;

import contract.BaseContract;

public interface PlayerContract extends BaseContract {
}
