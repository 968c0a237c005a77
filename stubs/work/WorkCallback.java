// Stand-in for the Play services Task completion listener (OnCompleteListener) as the merged callback
// app.inputcontent.OnTapListener names it; s_2 is the Task stand-in.
package work;

import androidx.emoji2.text.s_2;

public interface WorkCallback {
    void onEvent(s_2 task);
}
