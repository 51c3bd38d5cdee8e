// Stand-in for the RongCloud IM SDK (in-process): a tab of the input bar's emoticon board (the stand-in's input bar shows none).
package io.rong.imkit.emoticon;

public interface IEmoticonTab {
}
