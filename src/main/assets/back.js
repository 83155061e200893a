// 宝典页的返回：返回上一页；没有上一页时经 app://exit 离开宝典。
function back() {
    if (history.length > 1)
        history.back();
    else
        location.href = "app://exit";
}
